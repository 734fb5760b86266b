/*
 * Builds a table from QualityWarning ordinal to a small case number once, when the class loads,
 * and exposes it as $EnumSwitchMapping$0.
 */
package app.cropper;

public abstract class ResolutionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    // Ordinals are written directly; each entry still touches the enum class.
    static {
        // Sized by the number of QualityWarning constants; any slot not written below stays 0.
        int[] mapping = new int[QualityWarning.values().length];
        try {
            QualityWarning warning = QualityWarning.LowResolution;
            // Each block writes one fixed slot. If LowResolution cannot be resolved at run time,
            // the NoSuchFieldError is swallowed and that slot stays 0.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            QualityWarning warning = QualityWarning.LowResolution;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            QualityWarning warning = QualityWarning.LowResolution;
            // Slots 2 and 3 are filled out of order: index 3 gets 3 and index 2 gets 4, so the
            // table reads 1, 2, 4, 3, 5.
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            QualityWarning warning = QualityWarning.LowResolution;
            mapping[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            QualityWarning warning = QualityWarning.LowResolution;
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

/*
 * Lookup table from TextAnchor ordinals to switch case numbers, built once when the class loads.
 */
package app.flow3;

import app.font.TextAnchor;

public abstract class RendererSwitchMap {

    public static final int[] $SwitchMap$app$font$TextAnchor;

    static {
        // The array is sized to the number of enum constants. Ordinals 0 and 1 get 1 and 2, every
        // other entry stays 0, and a NoSuchFieldError leaves its entry at 0 instead of failing
        // class loading.
        int[] mapping = new int[TextAnchor.values().length];
        try {
            TextAnchor anchor = TextAnchor.Start;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TextAnchor anchor = TextAnchor.Start;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$font$TextAnchor = mapping;
    }
}

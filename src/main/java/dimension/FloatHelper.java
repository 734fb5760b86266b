package dimension;

/**
 * ui-unit's Dp statics under the readable name app.ui3.Spacing gives them (the same members as i4.f_2):
 * - areEqual(a, b) = Dp.equals-impl0, in a data class's equals over Dp fields.
 * - toInt(value) = Dp.toString-impl ("8.0.dp"), in its toString (a String, whatever the name says).
 */
public final class FloatHelper {
    private FloatHelper() {}

    public static boolean areEqual(float a, float b) {
        return i4.f_2.b(a, b);
    }

    public static String toInt(float value) {
        return i4.f_2.c(value);
    }
}

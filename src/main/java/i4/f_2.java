package i4;

/**
 * ui-unit's Dp statics under the decompiled callers' name (Java can't call Dp's mangled members), with only the
 * members called; a Dp here is its Float value.
 * - b(a, b) = Dp.equals-impl0: `if (!i4.f_2.b(borderWidth, other.borderWidth)) return false` in a data class's equals.
 * - c(value) = Dp.toString-impl: "12.0.dp", or "Dp.Unspecified" for NaN, in a data class's toString.
 */
public final class f_2 {
    private f_2() {}

    public static boolean b(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static String c(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}

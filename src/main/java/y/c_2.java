package y;

/**
 * A holder of outlined helpers under the decompiled callers' name; only the member called so far.
 * - e(value, hash, multiplier) = (hash + Long.hashCode(value)) * multiplier: one step of a data class's hashCode over a
 *   packed colour (`result = y.c_2.e(foreground, result, 31)` in app.ui3.ColorScheme).
 * - b(hash, value, multiplier) = (hash + Float.hashCode(value)) * multiplier: the same step over a Dp
 *   (`result = y.c_2.b(result, cardElevation, 31)` in app.ui3.Dimensions).
 */
public final class c_2 {
    private c_2() {}

    public static int e(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int b(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}

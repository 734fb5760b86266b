package hashing;

/**
 * The outlined hashCode step of a class whose properties are Dp (Float) values:
 * hashCombine(hash, value, multiplier) = (hash + Dp.hashCode(value)) * multiplier, Dp's hashCode being the Float's.
 * It is drawing.DrawUtils.addHash under the name app.ui6.CornerInsets and EdgeInsets call.
 */
public final class DrawUtils {
    private DrawUtils() {
    }

    public static int hashCombine(int hash, float value, int multiplier) {
        return drawing.DrawUtils.addHash(hash, value, multiplier);
    }
}

package hashing;

/**
 * The outlined hashCode step of a class whose properties are Dp (Float) values:
 * hashCombine(hash, value, multiplier) = (hash + Dp.hashCode(value)) * multiplier, Dp's hashCode being the Float's.
 */
public final class DrawUtils {
    private DrawUtils() {
    }

    public static int hashCombine(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}

package app.draw;

/**
 * One step of a data class's hashCode() over an int property, outlined by the shrinker.
 */
public final class DrawUtils {
    private DrawUtils() {
    }

    /** (hash + value's hash) * multiplier. */
    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}

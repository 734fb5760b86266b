package app.hash;

/**
 * One step of a data class's hashCode() over a double property, outlined by the shrinker.
 */
public final class HashHelper {
    private HashHelper() {
    }

    /** (hash + value's hash) * multiplier. */
    public static int combine(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }
}

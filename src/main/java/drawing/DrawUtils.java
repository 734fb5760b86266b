package drawing;

/**
 * The steps of a data class's hashCode() and toString() over float (and, for combineIntHash, int) properties.
 */
public final class DrawUtils {
    private DrawUtils() {
    }

    /** (hash + value's hash) * multiplier: one step of a data class's hashCode(). */
    public static int addHash(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** addHash under the name app.ui3.Spacing's hashCode() gives it. */
    public static int combineHash(int hash, float value, int multiplier) {
        return addHash(hash, value, multiplier);
    }

    /** A builder that holds "prefix first label second nextLabel". */
    public static StringBuilder newBuilder(String prefix, float first, String label, float second, String nextLabel) {
        return new StringBuilder(prefix).append(first).append(label).append(second).append(nextLabel);
    }

    /** (hash + value's hash) * multiplier: one step of a data class's hashCode() over an int property. */
    public static int combineIntHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}

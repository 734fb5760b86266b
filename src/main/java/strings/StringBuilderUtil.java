package strings;

/**
 * The string building that data classes' toString() hands off: appends "value, label, value, label" to a builder.
 */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static void append(StringBuilder builder, float first, String label, float second, String nextLabel) {
        builder.append(first).append(label).append(second).append(nextLabel);
    }

    public static String appendToString(StringBuilder builder, float first, String label, float second, String end) {
        builder.append(first).append(label).append(second).append(end);
        return builder.toString();
    }
}

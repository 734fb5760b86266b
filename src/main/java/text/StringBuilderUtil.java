package text;

/**
 * The string building that data classes' toString() hands off: appends a value and a closing
 * text to a builder and returns the whole string.
 */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static String appendAndBuild(int value, String end, StringBuilder builder) {
        builder.append(value).append(end);
        return builder.toString();
    }
}

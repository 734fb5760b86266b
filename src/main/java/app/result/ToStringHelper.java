package app.result;

/**
 * The tail of a data class's generated toString under the name the decompiled code gives it.
 * - finishWithBoolean(sb, value, suffix): appends the last (boolean) field and the closing text, returns the string.
 */
public final class ToStringHelper {
    private ToStringHelper() {}

    public static String finishWithBoolean(StringBuilder sb, boolean value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}

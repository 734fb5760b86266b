package app.result;

/**
 * The start and end of a data class's toString(), under the name app.ui3.Spacing gives them.
 * - builderOf(prefix, first, label, second, nextLabel) = a builder holding "prefix first label second nextLabel".
 * - finish(builder, last, end) appends "last end" and returns the text.
 */
public final class KClass {
    private KClass() {}

    public static StringBuilder builderOf(String prefix, String first, String label, String second, String nextLabel) {
        return new StringBuilder(prefix).append(first).append(label).append(second).append(nextLabel);
    }

    public static String finish(StringBuilder builder, String last, String end) {
        return builder.append(last).append(end).toString();
    }
}

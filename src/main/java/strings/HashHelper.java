package strings;

/**
 * The string building that data classes' toString() hands off, under the name app.ui3.Spacing gives it.
 * - appendPairs(builder, value, label, value2, nextLabel) appends "value label value2 nextLabel".
 */
public final class HashHelper {
    private HashHelper() {}

    public static void appendPairs(StringBuilder builder, String value, String label, String value2, String nextLabel) {
        builder.append(value).append(label).append(value2).append(nextLabel);
    }
}

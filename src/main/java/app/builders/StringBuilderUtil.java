package app.builders;

/**
 * A middle piece of a data class's toString(), outlined by the shrinker: a field's label, its
 * double value and the next field's label.
 */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static void appendDouble(StringBuilder builder, String label, double value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }
}

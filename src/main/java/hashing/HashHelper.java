package hashing;

/**
 * The end of a data class's toString(): the last value and the closing text.
 */
public final class HashHelper {
    private HashHelper() {
    }

    public static String finish(StringBuilder builder, float last, String end) {
        builder.append(last).append(end);
        return builder.toString();
    }
}

package hashing;

/**
 * The end of a data class's toString(): the last value and the closing text; and a hashCode() step over a double
 * property (app.hash.HashHelper.combine), or over a list property (combineListHash).
 */
public final class HashHelper {
    private HashHelper() {
    }

    public static String finish(StringBuilder builder, float last, String end) {
        builder.append(last).append(end);
        return builder.toString();
    }

    public static int combineDoubleHash(double value, int hash, int multiplier) {
        return app.hash.HashHelper.combine(value, hash, multiplier);
    }

    public static int combineListHash(int hash, int multiplier, java.util.List<?> list) {
        return (hash + list.hashCode()) * multiplier;
    }
}

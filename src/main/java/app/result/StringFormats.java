package app.result;

/**
 * The string building that data classes' toString() hands off: "prefix" + value + "suffix".
 */
public final class StringFormats {
    private StringFormats() {
    }

    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}

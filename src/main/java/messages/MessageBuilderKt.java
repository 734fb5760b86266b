package messages;

/**
 * toString() of a data class with two int properties: "prefix first label second end".
 */
public final class MessageBuilderKt {
    private MessageBuilderKt() {
    }

    public static String format(int first, String prefix, int second, String label, String end) {
        return prefix + first + label + second + end;
    }
}

package messages;

/** Takes a new message text. */
public interface MessageListener {
    void applyText(String text);
}

package app.help;

public final class DestinationSerializers {
    public final w10.b_2 serializer() {
        // Returns the shared FeedbackSerializer field directly, with no lazy wrapper.
        return FeedbackSerializer.serializer;
    }
}

/*
 * Returns the serializer held in FeedbackSerializer.serializer, read anew on each call.
 */
package app.help;

public final class DestinationSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return FeedbackSerializer.serializer;
    }
}

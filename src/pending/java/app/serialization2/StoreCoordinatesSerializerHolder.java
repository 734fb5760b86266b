package app.serialization2;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared StoreCoordinatesSerializer singleton, never a new serializer per call.
 */
public final class StoreCoordinatesSerializerHolder {
    public final KSerializer serializer() {
        return StoreCoordinatesSerializer.INSTANCE;
    }
}

package app.serialization2;

import app.order2.CoordinatesDtoSerializer;
import kotlinx.serialization.KSerializer;

/**
 * Returns the shared CoordinatesDtoSerializer (the store's coordinates) singleton, never a new serializer per call.
 */
public final class StoreCoordinatesSerializerHolder {
    public final KSerializer serializer() {
        return CoordinatesDtoSerializer.INSTANCE;
    }
}

package app.order2;

import app.serialization.TypeSerializer;

public final class CoordinatesDtoCompanion {
    /**
     * Returns the shared CoordinatesDto serializer field and creates nothing per call.
     */
    public final TypeSerializer serializer() {
        return CoordinatesDtoSerializer.INSTANCE;
    }
}

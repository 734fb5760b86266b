package app.order2;

import app.serialization.TypeSerializer;

public final class OrderPageLayerPositionDtoCompanion {
    /**
     * Returns the shared OrderPageLayerPositionDto serializer field and creates nothing per call.
     */
    public final TypeSerializer serializer() {
        return OrderPageLayerPositionDtoSerializer.INSTANCE;
    }
}

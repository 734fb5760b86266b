package app.order2;

import app.serialization.TypeSerializer;

public final class OrderPageLayerDtoCompanion {
    /**
     * Returns the shared OrderPageLayerDto serializer field and allocates nothing per call.
     */
    public final TypeSerializer serializer() {
        return OrderPageLayerDtoSerializer.INSTANCE;
    }
}

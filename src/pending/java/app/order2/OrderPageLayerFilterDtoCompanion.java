package app.order2;

import app.serialization.TypeSerializer;

public final class OrderPageLayerFilterDtoCompanion {
    /**
     * Returns the shared OrderPageLayerFilterDto serializer field and allocates nothing per call.
     */
    public final TypeSerializer serializer() {
        return OrderPageLayerFilterDtoSerializer.INSTANCE;
    }
}

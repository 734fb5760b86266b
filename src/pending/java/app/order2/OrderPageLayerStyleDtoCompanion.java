package app.order2;

import app.serialization.TypeSerializer;

public final class OrderPageLayerStyleDtoCompanion {
    /**
     * Returns the shared OrderPageLayerStyleDto serializer field and creates nothing per call.
     */
    public final TypeSerializer serializer() {
        return OrderPageLayerStyleDtoSerializer.INSTANCE;
    }
}

package app.order2;

import app.serialization.TypeSerializer;

public final class OrderPageLayerTextCompanion {
    /**
     * Returns the shared OrderPageLayerText serializer field and allocates nothing per call.
     */
    public final TypeSerializer serializer() {
        return OrderPageLayerTextSerializer.INSTANCE;
    }
}

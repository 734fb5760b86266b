package app.order2;

import app.serialization.TypeSerializer;

public final class OrderItemV1DtoCompanion {
    /**
     * Returns the shared OrderItemV1Dto serializer field and allocates nothing per call.
     */
    public final TypeSerializer serializer() {
        return OrderItemV1DtoSerializer.INSTANCE;
    }
}

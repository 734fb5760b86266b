package app.order2;

import app.serialization.TypeSerializer;

public final class OrderShippingRequestDtoCompanion {
    /**
     * Returns the shared OrderShippingRequestDto serializer field and allocates nothing per call.
     */
    public final TypeSerializer serializer() {
        return OrderShippingRequestDtoSerializer.INSTANCE;
    }
}

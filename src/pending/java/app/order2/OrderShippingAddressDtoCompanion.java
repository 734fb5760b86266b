package app.order2;

import app.serialization.TypeSerializer;

public final class OrderShippingAddressDtoCompanion {
    /**
     * Returns the shared OrderShippingAddressDto serializer field and allocates nothing per call.
     */
    public final TypeSerializer serializer() {
        return OrderShippingAddressDtoSerializer.INSTANCE;
    }
}

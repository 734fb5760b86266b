package app.order2;

import app.serialization.TypeSerializer;

public final class PartialOrderShippingAddressDtoCompanion {
    /**
     * Returns the shared PartialOrderShippingAddressDto serializer. Every call gives the same
     * field.
     */
    public final TypeSerializer serializer() {
        return PartialOrderShippingAddressDtoSerializer.INSTANCE;
    }
}

package app.order2;

import app.serialization.TypeSerializer;

public final class OrderStatusDtoCompanion {
    /**
     * Returns the shared OrderStatusDto serializer. Every call gives the same field.
     */
    public final TypeSerializer serializer() {
        return OrderStatusDtoSerializer.INSTANCE;
    }
}

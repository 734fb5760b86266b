package app.order2;

import app.serialization.TypeSerializer;

public final class OrderStoreDtoCompanion {
    /**
     * Returns the shared OrderStoreDto serializer. Every call gives the same field.
     */
    public final TypeSerializer serializer() {
        return OrderStoreDtoSerializer.INSTANCE;
    }
}

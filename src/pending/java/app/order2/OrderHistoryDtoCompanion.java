package app.order2;

import app.serialization.TypeSerializer;

public final class OrderHistoryDtoCompanion {
    /**
     * Returns the shared OrderHistoryDto serializer field and allocates nothing per call.
     */
    public final TypeSerializer serializer() {
        return OrderHistoryDtoSerializer.INSTANCE;
    }
}

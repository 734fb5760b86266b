package app.order2;

import app.serialization.TypeSerializer;

public final class OrderDtoV1Companion {
    /**
     * Returns the shared OrderDtoV1 serializer field and creates nothing per call.
     */
    public final TypeSerializer serializer() {
        return OrderDtoV1Serializer.INSTANCE;
    }
}

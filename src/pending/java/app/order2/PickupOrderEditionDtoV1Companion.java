package app.order2;

import app.serialization.TypeSerializer;

public final class PickupOrderEditionDtoV1Companion {
    /**
     * Returns the shared PickupOrderEditionDtoV1 serializer field and creates nothing per call.
     */
    public final TypeSerializer serializer() {
        return PickupOrderEditionDtoV1Serializer.INSTANCE;
    }
}

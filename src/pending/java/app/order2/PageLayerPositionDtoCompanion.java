package app.order2;

import app.serialization.TypeSerializer;

public final class PageLayerPositionDtoCompanion {
    /**
     * Returns the shared PageLayerPositionDto serializer. Every call gives the same field.
     */
    public final TypeSerializer serializer() {
        return PageLayerPositionDtoSerializer.INSTANCE;
    }
}

package app.order2;

import app.serialization.TypeSerializer;

public final class PageLayerStyleDtoCompanion {
    /**
     * Returns the shared PageLayerStyleDto serializer. Every call gives the same field.
     */
    public final TypeSerializer serializer() {
        return PageLayerStyleDtoSerializer.INSTANCE;
    }
}

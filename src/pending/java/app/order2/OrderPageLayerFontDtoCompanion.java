package app.order2;

import app.serialization.TypeSerializer;

public final class OrderPageLayerFontDtoCompanion {
    /**
     * Returns the shared OrderPageLayerFontDto serializer field and allocates nothing per call.
     */
    public final TypeSerializer serializer() {
        return OrderPageLayerFontDtoSerializer.INSTANCE;
    }
}

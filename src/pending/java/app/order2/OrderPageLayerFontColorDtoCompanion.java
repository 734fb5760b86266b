package app.order2;

import app.serialization.TypeSerializer;

public final class OrderPageLayerFontColorDtoCompanion {
    /**
     * Returns the shared OrderPageLayerFontColorDto serializer field and creates nothing per call.
     */
    public final TypeSerializer serializer() {
        return OrderPageLayerFontColorDtoSerializer.INSTANCE;
    }
}

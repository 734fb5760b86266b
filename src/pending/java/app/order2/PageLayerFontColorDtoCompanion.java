package app.order2;

import app.serialization.TypeSerializer;

public final class PageLayerFontColorDtoCompanion {
    /**
     * Returns the shared PageLayerFontColorDto serializer. Each call gives the same field.
     */
    public final TypeSerializer serializer() {
        return PageLayerFontColorDtoSerializer.INSTANCE;
    }
}

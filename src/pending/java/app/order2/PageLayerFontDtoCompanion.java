package app.order2;

import app.serialization.TypeSerializer;

public final class PageLayerFontDtoCompanion {
    /**
     * Returns the shared PageLayerFontDto serializer. Every call gives the same field.
     */
    public final TypeSerializer serializer() {
        return PageLayerFontDtoSerializer.INSTANCE;
    }
}

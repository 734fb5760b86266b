package app.order2;

import app.serialization.TypeSerializer;

public final class PageLayerCropDtoCompanion {
    /**
     * Returns the shared PageLayerCropDto serializer and creates no new instance.
     */
    public final TypeSerializer serializer() {
        return PageLayerCropDtoSerializer.INSTANCE;
    }
}

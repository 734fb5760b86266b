/*
 * Returns the shared PageLayerCropDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class PageLayerCropDtoCompanion {
    public final KSerializer serializer() {
        return PageLayerCropDtoSerializer.INSTANCE;
    }
}

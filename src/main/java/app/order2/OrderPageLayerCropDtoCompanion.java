/*
 * Gives Java callers of OrderPageLayerCropDto the single OrderPageLayerCropDtoSerializer object.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class OrderPageLayerCropDtoCompanion {
    /**
     * Returns the shared OrderPageLayerCropDto serializer.
     */
    public final KSerializer serializer() {
        return OrderPageLayerCropDtoSerializer.INSTANCE;
    }
}

/*
 * Returns the shared PageLayerPositionDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class PageLayerPositionDtoCompanion {
    public final KSerializer serializer() {
        return PageLayerPositionDtoSerializer.INSTANCE;
    }
}

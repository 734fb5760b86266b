/*
 * Returns the shared OrderPageLayerPositionDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class OrderPageLayerPositionDtoCompanion {
    public final KSerializer serializer() {
        return OrderPageLayerPositionDtoSerializer.INSTANCE;
    }
}

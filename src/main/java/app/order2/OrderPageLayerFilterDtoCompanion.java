/*
 * Returns the shared OrderPageLayerFilterDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class OrderPageLayerFilterDtoCompanion {
    public final KSerializer serializer() {
        return OrderPageLayerFilterDtoSerializer.INSTANCE;
    }
}

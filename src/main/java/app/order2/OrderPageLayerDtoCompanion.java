/*
 * Returns the shared OrderPageLayerDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class OrderPageLayerDtoCompanion {
    public final KSerializer serializer() {
        return OrderPageLayerDtoSerializer.INSTANCE;
    }
}

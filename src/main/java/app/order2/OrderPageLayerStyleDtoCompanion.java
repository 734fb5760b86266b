/*
 * Returns the shared OrderPageLayerStyleDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class OrderPageLayerStyleDtoCompanion {
    public final KSerializer serializer() {
        return OrderPageLayerStyleDtoSerializer.INSTANCE;
    }
}

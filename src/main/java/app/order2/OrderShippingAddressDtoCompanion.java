/*
 * Returns the shared OrderShippingAddressDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class OrderShippingAddressDtoCompanion {
    public final KSerializer serializer() {
        return OrderShippingAddressDtoSerializer.INSTANCE;
    }
}

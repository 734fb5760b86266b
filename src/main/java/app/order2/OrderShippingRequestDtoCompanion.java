/*
 * Returns the shared OrderShippingRequestDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class OrderShippingRequestDtoCompanion {
    public final KSerializer serializer() {
        return OrderShippingRequestDtoSerializer.INSTANCE;
    }
}

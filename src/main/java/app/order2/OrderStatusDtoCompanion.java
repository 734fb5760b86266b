/*
 * Returns the shared OrderStatusDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class OrderStatusDtoCompanion {
    public final KSerializer serializer() {
        return OrderStatusDtoSerializer.INSTANCE;
    }
}

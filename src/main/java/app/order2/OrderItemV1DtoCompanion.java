/*
 * Returns the shared OrderItemV1DtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class OrderItemV1DtoCompanion {
    public final KSerializer serializer() {
        return OrderItemV1DtoSerializer.INSTANCE;
    }
}

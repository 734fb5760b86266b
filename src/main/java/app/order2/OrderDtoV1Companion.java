/*
 * Returns the shared OrderDtoV1Serializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class OrderDtoV1Companion {
    public final KSerializer serializer() {
        return OrderDtoV1Serializer.INSTANCE;
    }
}

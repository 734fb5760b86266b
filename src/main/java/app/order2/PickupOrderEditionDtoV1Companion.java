/*
 * Returns the shared PickupOrderEditionDtoV1Serializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class PickupOrderEditionDtoV1Companion {
    public final KSerializer serializer() {
        return PickupOrderEditionDtoV1Serializer.INSTANCE;
    }
}

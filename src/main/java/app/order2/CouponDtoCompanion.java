/*
 * Returns the shared CouponDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class CouponDtoCompanion {
    public final KSerializer serializer() {
        return CouponDtoSerializer.INSTANCE;
    }
}

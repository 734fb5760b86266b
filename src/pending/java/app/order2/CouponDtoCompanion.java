package app.order2;

import app.serialization.TypeSerializer;

public final class CouponDtoCompanion {
    /**
     * Returns the shared CouponDto serializer. Every call gives the same field.
     */
    public final TypeSerializer serializer() {
        return CouponDtoSerializer.INSTANCE;
    }
}

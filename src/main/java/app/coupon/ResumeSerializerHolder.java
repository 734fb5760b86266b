/*
 * Hands out the single CouponsDtoSerializer instance as this type's KSerializer.
 */
package app.coupon;

public final class ResumeSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return CouponsDtoSerializer.INSTANCE;
    }
}

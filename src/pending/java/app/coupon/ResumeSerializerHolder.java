package app.coupon;

public final class ResumeSerializerHolder {
    /**
     * Returns the shared CouponsDtoSerializer instance; nothing is built per call.
     */
    public final w10.b_2 serializer() {
        return CouponsDtoSerializer.INSTANCE;
    }
}

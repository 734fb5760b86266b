/*
 * Holds the suspended state of CouponRecoveryRepository.recoverCoupon. On resume it stores the
 * delivered value in result, sets the sign bit of state and re-enters recoverCoupon with null and
 * itself as the continuation.
 */
package app.coupon;

public final class ContinuationResume extends xx.c_2 {
    public io.ktor.client.statement.HttpResponse collector;
    public int label;
    public Object result;
    public int state;
    public final CouponRecoveryRepository owner;

    public ContinuationResume(CouponRecoveryRepository couponRecoveryRepository, xx.c_2 continuation) {
        super(continuation);
        this.owner = couponRecoveryRepository;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        result = resultValue;
        // Flags the call as a resumption before re-entering the suspend function.
        state |= Integer.MIN_VALUE;
        return owner.recoverCoupon(null, this);
    }
}

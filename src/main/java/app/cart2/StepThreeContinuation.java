/*
 * Saves a resumed result, then re-enters CartRepository.deleteCartItems with null and this object,
 * returning its value.
 */
package app.cart2;

public final class StepThreeContinuation extends xx.c_2 {
    public int labelBits;
    public Object result;
    public final CartRepository owner;

    public StepThreeContinuation(CartRepository $receiver, xx.c_2 continuation) {
        super(continuation);
        owner = $receiver;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so labelBits 2 becomes 0x80000002.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.deleteCartItems(null, this);
    }
}

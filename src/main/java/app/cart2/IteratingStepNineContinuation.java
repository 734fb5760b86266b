/*
 * Saves a resumed result, then re-enters CartRepository.updateCartItems with null and this object
 * and returns what that call returns.
 */
package app.cart2;

import java.util.Iterator;

public final class IteratingStepNineContinuation extends xx.c_2 {
    public int count;
    public int current;
    public int labelBits;
    public Iterator iterator;
    public final CartRepository owner;
    public Object result;
    public int step;
    public int total;

    public IteratingStepNineContinuation(CartRepository $receiver, xx.c_2 continuation) {
        super(continuation);
        owner = $receiver;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets only bit 31, so labelBits 2 becomes 0x80000002 and the lower bits keep their
        // value.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.updateCartItems(null, this);
    }
}

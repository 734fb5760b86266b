/*
 * Holds the suspension state for CartManager.removeCartItems, which is an ArrayList plus the label
 * and the last result. On resume it records the result, sets the sign bit of label and re-enters
 * removeCartItems with a null list and itself.
 */
package app.cart3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class ListContinuation extends ContinuationImpl {
    public ArrayList L$0;
    public int label;
    public Object result;
    public final CartManager this$0;

    public ListContinuation(CartManager cartManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = cartManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CartManager.removeCartItems(this.this$0, null, this);
    }
}

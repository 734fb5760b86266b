/*
 * Holds the suspension state for CartManager.copyLocalImage: three strings and a LatestOrder, with
 * the label and the last result. Resuming stores the result, sets the sign bit of label and calls
 * copyLocalImage with null arguments and this object.
 */
package app.cart3;

import app.cart.LatestOrder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public String L$2;
    public LatestOrder L$3;
    public int label;
    public Object result;
    public final CartManager this$0;

    public FetchContinuation(CartManager cartManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = cartManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CartManager.copyLocalImage(this.this$0, null, null, null, null, this);
    }
}

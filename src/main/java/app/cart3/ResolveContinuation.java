/*
 * Holds the suspension state for CartManager.loadDesign and keeps nothing beyond label and result.
 * Resuming records the result, sets the sign bit of label and calls loadDesign with a null
 * argument and itself.
 */
package app.cart3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CartManager this$0;

    public ResolveContinuation(CartManager cartManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = cartManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CartManager.loadDesign(this.this$0, null, this);
    }
}

/*
 * Holds the suspension state for CartManager.uploadBitmap: a byte output stream, a byte input
 * stream, the label and the last result. invokeSuspend stores the result, sets the sign bit of
 * label and calls uploadBitmap again with this object as its only non-null argument.
 */
package app.cart3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public final class ArchiveContinuation extends ContinuationImpl {
    public ByteArrayOutputStream L$0;
    public ByteArrayInputStream L$1;
    public int label;
    public Object result;
    public final CartManager this$0;

    public ArchiveContinuation(CartManager cartManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = cartManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CartManager.uploadBitmap(this.this$0, null, null, null, this);
    }
}

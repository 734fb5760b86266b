/*
 * Holds the suspension state for CartManager.uploadTempImage: two ints, two strings, a CropInfo
 * and a Uri, with the label and the last result. Resuming stores the result, sets the sign bit of
 * label and calls uploadTempImage with null arguments and itself.
 */
package app.cart3;

import android.net.Uri;

import app.crop.CropInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UriRequestContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public String L$0;
    public String L$1;
    public CropInfo L$2;
    public Uri L$3;
    public int label;
    public Object result;
    public final CartManager this$0;

    public UriRequestContinuation(CartManager cartManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = cartManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadTempImage(null, null, null, null, this);
    }
}

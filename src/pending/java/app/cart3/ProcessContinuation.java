/*
 * Holds the suspension state for CartManager.uploadAndAddImage: three ints, Colors, a Uri, a
 * CoroutineScope, four strings, a CropInfo and a CropMode, kept between suspensions with the label
 * and the last result.
 */
package app.cart3;

import android.net.Uri;

import app.crop.CropInfo;
import app.order.domain.Colors;

import cropping.CropMode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

public final class ProcessContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public Colors L$0;
    public Uri L$1;
    public CoroutineScope L$2;
    public String L$3;
    public String L$4;
    public CropInfo L$5;
    public String L$6;
    public CropMode L$7;
    public int label;
    public Object result;
    public final CartManager this$0;

    public ProcessContinuation(CartManager cartManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = cartManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // After the sign bit of label is set, uploadAndAddImage is called with every argument null
        // or zero except this continuation, so this object is its only non-null input.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadAndAddImage(null, null, null, null, null, 0, null, null, null, this);
    }
}

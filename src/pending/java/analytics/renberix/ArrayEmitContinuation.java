/*
 * Continuation for ArraySource.emitItems with an ArrayList slot in L$0. Each resume stores the
 * value in result, sets the sign bit of label and calls emitItems with null and this continuation.
 */
package analytics.renberix;

import app.ui.compose.ArraySource;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import app.coroutines5.c_2;

public final class ArrayEmitContinuation extends c_2 {
    public ArrayList L$0;
    public Object result;
    public int label;
    public final ArraySource this$0;

    public ArrayEmitContinuation(ArraySource arraySource, Continuation continuation) {
        super(continuation);
        this.this$0 = arraySource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emitItems(null, this);
    }
}

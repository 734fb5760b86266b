/*
 * Continuation for CanvasHandle.collect with slots for a CanvasState and a CanvasModel.
 * invokeSuspend records the resumed value, ORs the sign bit into label and calls collect with
 * itself.
 */
package app.resume;

import app.core4.CanvasHandle;
import app.model.CanvasModel;
import app.state.CanvasState;

import app.coroutines5.c_2;

public final class SuspendContinuation extends c_2 {
    public CanvasState L$0;
    public CanvasModel L$1;
    public Object result;
    public int label;
    public final CanvasHandle this$0;

    public SuspendContinuation(CanvasHandle canvasHandle, c_2 continuation) {
        super(continuation);
        this.this$0 = canvasHandle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(this);
    }
}

/*
 * Resumption frame for ApiResponseHandler.requestItem: invokeSuspend saves the delivered result,
 * sets the label's sign bit and calls requestItem again with a null argument and itself.
 */
package api;

public final class SuspendContinuation extends xx.c_2 {
    public Object result;
    public int label;
    public final ApiResponseHandler this$0;

    public SuspendContinuation(ApiResponseHandler this$0, xx.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestItem(null, this);
    }
}

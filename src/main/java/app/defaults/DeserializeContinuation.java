/*
 * Resume state for JsonConverter.deserialize. invokeSuspend saves the incoming value in result and
 * sets the sign bit of label. It then calls deserialize again with three null arguments and this
 * object as the continuation.
 */
package app.defaults;

import app.coroutines5.ContinuationImpl;

public final class DeserializeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final JsonConverter this$0;

    public DeserializeContinuation(JsonConverter jsonConverter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = jsonConverter;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.this$0.deserialize(null, null, null, this);
    }
}

/*
 * Resume state for EntityLoader.loadEntities. invokeSuspend stores the incoming value in result,
 * sets the sign bit of label, and calls loadEntities again with only this continuation.
 */
package app.tasks;

import app.coroutines5.ContinuationImpl;

public final class LoadEntitiesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EntityLoader this$0;

    public LoadEntitiesContinuation(EntityLoader entityLoader, ContinuationImpl continuation) {
        this.this$0 = entityLoader;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.this$0.loadEntities(this);
    }
}

/*
 * Holds the suspension state for StorageSource.readStorage, which is the label and the last
 * result. invokeSuspend records the result, sets the sign bit of label and re-enters readStorage
 * with a null argument and this object.
 */
package app.cart3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import storage.StorageSource;

public final class StorageReadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StorageSource this$0;

    public StorageReadContinuation(StorageSource storageSource, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = storageSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readStorage(null, this);
    }
}

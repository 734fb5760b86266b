/*
 * Continuation state for ResponseMapper.fetch. On resume it saves the incoming result, sets the
 * sign bit of label, and calls fetch again with a null first argument and itself as the
 * continuation.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepSync extends ContinuationImpl {
    public int label;
    public Object result;
    public final ResponseMapper mapper;

    public SuspendStepSync(ResponseMapper responseMapper, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.mapper = responseMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.mapper.fetch(null, this);
    }
}

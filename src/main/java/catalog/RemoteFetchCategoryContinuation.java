/*
 * Continuation state for CatalogRemoteSource.fetchCategory. When resumed, it stores the result,
 * sets the sign bit of label, and re-enters fetchCategory with two null arguments and itself. The
 * call then continues from the state saved here.
 */
package catalog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteFetchCategoryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CatalogRemoteSource owner;

    public RemoteFetchCategoryContinuation(CatalogRemoteSource catalogRemoteSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = catalogRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchCategory(null, null, this);
    }
}

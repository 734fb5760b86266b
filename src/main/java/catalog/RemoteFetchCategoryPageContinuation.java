/*
 * Continuation state that, when resumed, stores the result and sets the sign bit of label. It then
 * calls CatalogRemoteSource.fetchCategory again, passing two null arguments and itself, so that
 * call resumes from here.
 */
package catalog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteFetchCategoryPageContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CatalogRemoteSource owner;

    public RemoteFetchCategoryPageContinuation(CatalogRemoteSource catalogRemoteSource, ContinuationImpl continuationImpl) {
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

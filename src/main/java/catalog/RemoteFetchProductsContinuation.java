/*
 * Continuation state for CatalogRemoteSource.fetchProducts. On resume it saves the result, sets
 * the sign bit of label, and calls fetchProducts again with only this continuation, so it resumes
 * from here.
 */
package catalog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteFetchProductsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CatalogRemoteSource owner;

    public RemoteFetchProductsContinuation(CatalogRemoteSource catalogRemoteSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = catalogRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchProducts(this);
    }
}

/*
 * Continuation state for CatalogRepository.fetchCatalog. On resume it stores the incoming value in
 * value, sets the sign bit of flags, and calls fetchCatalog again with a null argument and itself.
 * label is a separate field, and result is typed to hold an HttpResponse.
 */
package catalog;

import io.ktor.client.statement.HttpResponse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryFetchCatalogContinuation extends ContinuationImpl {
    /**
     * This field, not label, is the one marked on resume.
     */
    public int flags;
    public int label;
    public HttpResponse result;
    public Object value;
    public final CatalogRepository repository;

    public RepositoryFetchCatalogContinuation(CatalogRepository catalogRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = catalogRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // sign bit marks this call as a resumption
        this.flags |= Integer.MIN_VALUE;
        return this.repository.fetchCatalog(null, this);
    }
}

/*
 * Describes a request by its call, method, URL and attributes, with headers inherited from
 * HttpMessage, and lets it act as a coroutine scope.
 */
package app.http;

import io.ktor.client.call.HttpClientCall;
import io.ktor.http.HttpMessage;
import io.ktor.http.HttpMethod;
import io.ktor.http.Url;
import io.ktor.util.Attributes;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface HttpRequest extends HttpMessage, CoroutineScope {
    HttpClientCall getClient();

    Attributes getAttributes();

    /**
     * Coroutines launched on the request run in the call's context unless an implementation
     * overrides this.
     */
    @Override // kotlinx.coroutines.CoroutineScope
    default CoroutineContext getCoroutineContext() {
        return getClient().getCoroutineContext();
    }

    HttpMethod getMethod();

    Url getUrl();
}

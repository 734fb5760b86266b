/*
 * Holds the parts of a request taken from an HttpClientCall and an HttpRequestData. The
 * constructor reads the method, URL, headers and attributes from the data once, and each getter
 * returns its stored reference unchanged.
 */
package app.http;

import io.ktor.client.call.HttpClientCall;
import io.ktor.client.request.HttpRequestData;
import io.ktor.http.Headers;
import io.ktor.http.HttpMethod;
import io.ktor.http.Url;
import io.ktor.util.Attributes;
import kotlin.coroutines.CoroutineContext;

public final class RequestImpl implements HttpRequest {
    public final HttpClientCall client;
    public final Attributes attributes;
    public final Headers headers;
    public final HttpMethod method;
    public final Url url;

    /**
     * All five fields are set here and never reassigned, so every getter returns what was captured
     * at construction.
     */
    public RequestImpl(HttpClientCall client, HttpRequestData data) {
        this.client = client;
        method = (HttpMethod) data.getMethod();
        url = (Url) data.getUrl();
        headers = (Headers) data.getHeaders();
        attributes = (Attributes) data.getAttributes();
    }

    @Override // app.http.HttpRequest
    public final HttpClientCall getClient() {
        return this.client;
    }

    @Override // app.http.HttpRequest
    public final Attributes getAttributes() {
        return this.attributes;
    }

    /**
     * This gives the same result as the interface default and reads the context directly from the
     * stored call.
     */
    @Override // app.http.HttpRequest
    public final CoroutineContext getCoroutineContext() {
        return this.client.getCoroutineContext();
    }

    /**
     * headers is stored and returned as ktor's Headers.
     */
    @Override // io.ktor.http.HttpMessage
    public final Headers getHeaders() {
        return this.headers;
    }

    @Override // app.http.HttpRequest
    public final HttpMethod getMethod() {
        return this.method;
    }

    @Override // app.http.HttpRequest
    public final Url getUrl() {
        return this.url;
    }
}

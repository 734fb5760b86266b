package app.http;

import attrs.ServiceAdapter;
import client.ApiCall;
import httpmodel.ContentTypes;
import httpmodel.HomeSection;
import httpmodel.LegacyAdaptingPlatformTextInputModifierNode;
import httpmodel.PhotobookSection;
import kotlin.coroutines.CoroutineContext;
import requestdata.KoinHolder;

public final class RequestImpl implements HttpRequest {
    public final ApiCall client;
    public final ServiceAdapter attributes;
    public final HomeSection headers;
    public final ContentTypes method;
    public final LegacyAdaptingPlatformTextInputModifierNode url;

    /**
     * method, url, headers and attributes are read from data once. Each cast throws
     * ClassCastException if data holds another type.
     */
    public RequestImpl(ApiCall client, KoinHolder data) {
        this.client = client;
        method = (ContentTypes) data.method;
        url = (LegacyAdaptingPlatformTextInputModifierNode) data.url;
        headers = (HomeSection) data.headers;
        attributes = (ServiceAdapter) data.attributes;
    }

    @Override // app.http.HttpRequest
    public final ApiCall getClient() {
        return this.client;
    }

    @Override // app.http.HttpRequest
    public final ServiceAdapter getAttributes() {
        return this.attributes;
    }

    /**
     * Same result as the interface default: the request runs in its client's coroutine context.
     */
    @Override // app.http.HttpRequest
    public final CoroutineContext getCoroutineContext() {
        return this.client.getCoroutineContext();
    }

    /**
     * headers is stored as HomeSection and returned as PhotobookSection, so the first must stay
     * assignable to the second.
     */
    @Override // httpmodel.CursorHolder
    public final PhotobookSection getHeaders() {
        return this.headers;
    }

    @Override // app.http.HttpRequest
    public final ContentTypes getMethod() {
        return this.method;
    }

    @Override // app.http.HttpRequest
    public final LegacyAdaptingPlatformTextInputModifierNode getUrl() {
        return this.url;
    }
}

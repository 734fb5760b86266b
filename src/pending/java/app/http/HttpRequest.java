package app.http;

import attrs.ServiceAdapter;
import client.ApiCall;
import httpmodel.ContentTypes;
import httpmodel.CursorHolder;
import httpmodel.LegacyAdaptingPlatformTextInputModifierNode;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface HttpRequest extends CursorHolder, CoroutineScope {
    ApiCall getClient();

    ServiceAdapter getAttributes();

    /**
     * A request runs in its client's coroutine context unless an implementation overrides this.
     */
    @Override // kotlinx.coroutines.CoroutineScope
    default CoroutineContext getCoroutineContext() {
        return getClient().getCoroutineContext();
    }

    ContentTypes getMethod();

    LegacyAdaptingPlatformTextInputModifierNode getUrl();
}

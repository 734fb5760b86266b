package app.order2;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class PageCompanionType {
    /**
     * Reads ProductFlowVersion.cachedSerializer, a lazily filled value, on every call.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ProductFlowVersion.cachedSerializer).getValue();
    }
}

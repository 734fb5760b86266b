package app.order2;

import app.lazy.LazyValue;
import app.serialization.TypeSerializer;

public final class Currency2Companion {
    /**
     * Reads Currency2.cachedSerializer, a lazily filled value, on every call.
     */
    public final TypeSerializer serializer() {
        return (TypeSerializer) ((LazyValue) Currency2.cachedSerializer).getValue();
    }
}

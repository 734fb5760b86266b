package app.order2;

import app.lazy.LazyValue;
import app.serialization.TypeSerializer;

public final class DeliveryModeDtoCompanion {
    /**
     * Reads DeliveryModeDto.cachedSerializer, a lazily filled value, on every call.
     */
    public final TypeSerializer serializer() {
        return (TypeSerializer) ((LazyValue) DeliveryModeDto.cachedSerializer).getValue();
    }
}

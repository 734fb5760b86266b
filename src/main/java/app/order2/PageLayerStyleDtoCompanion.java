package app.order2;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared PageLayerStyleDtoSerializer.INSTANCE, the same object on every call.
 */
public final class PageLayerStyleDtoCompanion {
    public final KSerializer serializer() {
        return PageLayerStyleDtoSerializer.INSTANCE;
    }
}

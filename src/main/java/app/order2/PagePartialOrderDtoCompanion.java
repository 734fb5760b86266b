package app.order2;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared PagePartialOrderDtoSerializer.INSTANCE, the same object on every call.
 */
public final class PagePartialOrderDtoCompanion {
    public final KSerializer serializer() {
        return PagePartialOrderDtoSerializer.INSTANCE;
    }
}

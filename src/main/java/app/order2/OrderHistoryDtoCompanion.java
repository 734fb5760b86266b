/*
 * Returns the shared OrderHistoryDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class OrderHistoryDtoCompanion {
    public final KSerializer serializer() {
        return OrderHistoryDtoSerializer.INSTANCE;
    }
}

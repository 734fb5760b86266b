/*
 * Returns the shared OrderStoreDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class OrderStoreDtoCompanion {
    public final KSerializer serializer() {
        return OrderStoreDtoSerializer.INSTANCE;
    }
}

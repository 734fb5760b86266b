/*
 * Returns the shared PrintItemComputationDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class PrintItemComputationDtoCompanion {
    public final KSerializer serializer() {
        return PrintItemComputationDtoSerializer.INSTANCE;
    }
}

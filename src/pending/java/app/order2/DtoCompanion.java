/*
 * Returns the shared DtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class DtoCompanion {
    public final KSerializer serializer() {
        return DtoSerializer.INSTANCE;
    }
}

/*
 * Returns the shared LogoDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class LogoDtoCompanion {
    public final KSerializer serializer() {
        return LogoDtoSerializer.INSTANCE;
    }
}

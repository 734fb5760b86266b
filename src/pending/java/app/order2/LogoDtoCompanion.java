package app.order2;

import app.serialization.TypeSerializer;

public final class LogoDtoCompanion {
    /**
     * Returns the shared LogoDto serializer. Every call gives the same field.
     */
    public final TypeSerializer serializer() {
        return LogoDtoSerializer.INSTANCE;
    }
}

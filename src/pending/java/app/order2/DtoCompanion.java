package app.order2;

import app.serialization.TypeSerializer;

public final class DtoCompanion {
    /**
     * Returns the shared Dto serializer. Every call gives the same field.
     */
    public final TypeSerializer serializer() {
        return DtoSerializer.INSTANCE;
    }
}

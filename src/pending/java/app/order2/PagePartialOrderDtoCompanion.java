package app.order2;

import app.serialization.TypeSerializer;

public final class PagePartialOrderDtoCompanion {
    /**
     * Returns the shared PagePartialOrderDto serializer. Every call gives the same field.
     */
    public final TypeSerializer serializer() {
        return PagePartialOrderDtoSerializer.INSTANCE;
    }
}

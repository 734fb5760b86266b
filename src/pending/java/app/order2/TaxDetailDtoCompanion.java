package app.order2;

import app.serialization.TypeSerializer;

public final class TaxDetailDtoCompanion {
    /**
     * Returns the shared TaxDetailDto serializer. Every call gives the same field.
     */
    public final TypeSerializer serializer() {
        return TaxDetailDtoSerializer.INSTANCE;
    }
}

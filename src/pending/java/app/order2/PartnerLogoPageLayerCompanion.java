package app.order2;

import app.serialization.TypeSerializer;

public final class PartnerLogoPageLayerCompanion {
    /**
     * Returns the shared PartnerLogoPageLayer serializer. Every call gives the same field.
     */
    public final TypeSerializer serializer() {
        return PartnerLogoPageLayerSerializer.INSTANCE;
    }
}

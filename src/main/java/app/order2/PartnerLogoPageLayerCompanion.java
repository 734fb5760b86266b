/*
 * Returns the shared PartnerLogoPageLayerSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class PartnerLogoPageLayerCompanion {
    public final KSerializer serializer() {
        return PartnerLogoPageLayerSerializer.INSTANCE;
    }
}

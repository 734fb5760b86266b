/*
 * Returns the shared PartialOrderShippingAddressDtoSerializer.INSTANCE on every call, with no
 * allocation per call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class PartialOrderShippingAddressDtoCompanion {
    public final KSerializer serializer() {
        return PartialOrderShippingAddressDtoSerializer.INSTANCE;
    }
}

/*
 * Returns the shared TaxDetailDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class TaxDetailDtoCompanion {
    public final KSerializer serializer() {
        return TaxDetailDtoSerializer.INSTANCE;
    }
}

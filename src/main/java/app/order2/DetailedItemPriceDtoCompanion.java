/*
 * Returns the shared DetailedItemPriceSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class DetailedItemPriceDtoCompanion {
    public final KSerializer serializer() {
        return DetailedItemPriceSerializer.INSTANCE;
    }
}

package app.order2;

import app.serialization.TypeSerializer;

public final class DetailedItemPriceDtoCompanion {
    /**
     * Returns the shared DetailedItemPriceSerializer field and allocates nothing per call.
     */
    public final TypeSerializer serializer() {
        return DetailedItemPriceSerializer.INSTANCE;
    }
}

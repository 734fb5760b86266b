package app.order2;

import app.serialization.TypeSerializer;

public final class ProductLabelsDtoCompanion {
    /**
     * Returns the shared ProductLabelsDto serializer field and allocates nothing per call.
     */
    public final TypeSerializer serializer() {
        return ProductLabelsDtoSerializer.INSTANCE;
    }
}

/*
 * Returns the shared ProductLabelsDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class ProductLabelsDtoCompanion {
    public final KSerializer serializer() {
        return ProductLabelsDtoSerializer.INSTANCE;
    }
}

/*
 * Returns the shared OrderPageLayerFontDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class OrderPageLayerFontDtoCompanion {
    public final KSerializer serializer() {
        return OrderPageLayerFontDtoSerializer.INSTANCE;
    }
}

/*
 * Returns the shared OrderPageLayerFontColorDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class OrderPageLayerFontColorDtoCompanion {
    public final KSerializer serializer() {
        return OrderPageLayerFontColorDtoSerializer.INSTANCE;
    }
}

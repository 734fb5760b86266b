/*
 * Returns the shared PageLayerFontColorDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class PageLayerFontColorDtoCompanion {
    public final KSerializer serializer() {
        return PageLayerFontColorDtoSerializer.INSTANCE;
    }
}

/*
 * Returns the shared PageLayerFontDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class PageLayerFontDtoCompanion {
    public final KSerializer serializer() {
        return PageLayerFontDtoSerializer.INSTANCE;
    }
}

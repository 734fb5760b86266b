/*
 * Returns the shared TextAssetSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class TextAssetPageLayerDtoCompanion {
    public final KSerializer serializer() {
        return TextAssetSerializer.INSTANCE;
    }
}

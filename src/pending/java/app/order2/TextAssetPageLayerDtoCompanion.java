package app.order2;

import app.serialization.TypeSerializer;

public final class TextAssetPageLayerDtoCompanion {
    /**
     * Returns the shared TextAssetSerializer field. Every call gives the same instance.
     */
    public final TypeSerializer serializer() {
        return TextAssetSerializer.INSTANCE;
    }
}

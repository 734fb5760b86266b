package app.order2;

import app.serialization.TypeSerializer;

public final class AssetCompanion {
    /**
     * Returns the shared Asset serializer field and creates nothing per call.
     */
    public final TypeSerializer serializer() {
        return AssetSerializer.INSTANCE;
    }
}

/*
 * Returns the shared AssetSerializer.INSTANCE, the same object on every call, with nothing built
 * per call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class AssetCompanion {
    public final KSerializer serializer() {
        return AssetSerializer.INSTANCE;
    }
}

/*
 * Returns the shared CatalogTagDtoSerializer instance as a kotlinx.serialization KSerializer.
 */
package catalog;

import kotlinx.serialization.KSerializer;

public final class CatalogTagDtoCompanion {
    public final KSerializer serializer() {
        return CatalogTagDtoSerializer.INSTANCE;
    }
}

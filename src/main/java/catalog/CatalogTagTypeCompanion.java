/*
 * Returns the KSerializer held in CatalogTagType's Lazy serializerLazy, which is computed on first
 * access and reused afterwards.
 */
package catalog;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class CatalogTagTypeCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) CatalogTagType.serializerLazy).getValue();
    }
}

/*
 * Returns the shared HomepageDtoSerializer instance as a kotlinx.serialization KSerializer.
 */
package catalog;

import kotlinx.serialization.KSerializer;

public final class HomepageDtoCompanion {
    public final KSerializer serializer() {
        return HomepageDtoSerializer.INSTANCE;
    }
}

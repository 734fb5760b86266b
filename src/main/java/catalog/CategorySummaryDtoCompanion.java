/*
 * Returns the shared CategorySummaryDtoSerializer instance as a kotlinx.serialization KSerializer.
 */
package catalog;

import kotlinx.serialization.KSerializer;

public final class CategorySummaryDtoCompanion {
    public final KSerializer serializer() {
        return CategorySummaryDtoSerializer.INSTANCE;
    }
}

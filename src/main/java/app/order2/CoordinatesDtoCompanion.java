/*
 * Returns the shared CoordinatesDtoSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class CoordinatesDtoCompanion {
    public final KSerializer serializer() {
        return CoordinatesDtoSerializer.INSTANCE;
    }
}

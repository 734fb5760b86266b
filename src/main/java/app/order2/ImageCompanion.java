/*
 * Returns the shared ImageSerializer.INSTANCE, the same object on every call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class ImageCompanion {
    public final KSerializer serializer() {
        return ImageSerializer.INSTANCE;
    }
}

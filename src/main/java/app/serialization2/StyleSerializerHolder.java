/*
 * Returns the shared StoresDtoSerializer singleton rather than creating a serializer.
 */
package app.serialization2;

import kotlinx.serialization.KSerializer;

public final class StyleSerializerHolder {
    public final KSerializer serializer() {
        return StoresDtoSerializer.INSTANCE;
    }
}

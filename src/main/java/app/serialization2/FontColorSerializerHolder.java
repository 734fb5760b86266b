/*
 * Returns the shared StoreDtoSerializer singleton rather than creating a serializer.
 */
package app.serialization2;

import kotlinx.serialization.KSerializer;

public final class FontColorSerializerHolder {
    public final KSerializer serializer() {
        return StoreDtoSerializer.INSTANCE;
    }
}

/*
 * Hands out the single UpscaleRequestDtoSerializer instance as a KSerializer.
 */
package app.flow2;

public final class ListSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return UpscaleRequestDtoSerializer.INSTANCE;
    }
}

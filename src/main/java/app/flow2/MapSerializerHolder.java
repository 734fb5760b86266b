/*
 * Hands out the single UpscaleResponseDtoSerializer instance as a KSerializer.
 */
package app.flow2;

public final class MapSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return UpscaleResponseDtoSerializer.INSTANCE;
    }
}

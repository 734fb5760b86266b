/*
 * Hands out the single UpscaleDataDtoSerializer instance as a KSerializer.
 */
package app.flow2;

public final class GroupSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return UpscaleDataDtoSerializer.INSTANCE;
    }
}

/*
 * Hands out the single UpscaledImageDtoSerializer instance as a KSerializer.
 */
package app.flow2;

public final class OptionSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return UpscaledImageDtoSerializer.INSTANCE;
    }
}

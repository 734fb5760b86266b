/*
 * Exposes MemoryDetailsSerializer.INSTANCE as a KSerializer through its serializer method.
 */
package app.gallery.serializers;

public final class ProductSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return MemoryDetailsSerializer.INSTANCE;
    }
}

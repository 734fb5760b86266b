/*
 * Exposes AlbumDetailsSerializer.INSTANCE as a KSerializer through its serializer method.
 */
package app.gallery.serializers;

public final class ModelSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return AlbumDetailsSerializer.INSTANCE;
    }
}

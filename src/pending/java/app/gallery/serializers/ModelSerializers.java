package app.gallery.serializers;

public final class ModelSerializers {
    /**
     * Returns the same shared serializer instance on every call.
     */
    public final w10.b_2 serializer() {
        return AlbumDetailsSerializer.INSTANCE;
    }
}

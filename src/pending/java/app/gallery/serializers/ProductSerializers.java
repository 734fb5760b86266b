package app.gallery.serializers;

public final class ProductSerializers {
    public final w10.b_2 serializer() {
        // Returns the same shared serializer instance on every call.
        return MemoryDetailsSerializer.INSTANCE;
    }
}

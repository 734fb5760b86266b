package app.flow2;

public final class ListSerializerHolder {
    /**
     * Returns the shared UpscaleRequestDtoSerializer instance; nothing is built per call.
     */
    public final w10.b_2 serializer() {
        return UpscaleRequestDtoSerializer.INSTANCE;
    }
}

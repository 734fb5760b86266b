package app.flow2;

public final class MapSerializerHolder {
    /**
     * Returns the shared UpscaleResponseDtoSerializer instance; nothing is built per call.
     */
    public final w10.b_2 serializer() {
        return UpscaleResponseDtoSerializer.INSTANCE;
    }
}

package app.flow2;

public final class GroupSerializerHolder {
    /**
     * Returns the shared UpscaleDataDtoSerializer instance; nothing is built per call.
     */
    public final w10.b_2 serializer() {
        return UpscaleDataDtoSerializer.INSTANCE;
    }
}

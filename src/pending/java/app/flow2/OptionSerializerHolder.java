package app.flow2;

public final class OptionSerializerHolder {
    /**
     * Returns the shared UpscaledImageDtoSerializer instance; nothing is built per call.
     */
    public final w10.b_2 serializer() {
        return UpscaledImageDtoSerializer.INSTANCE;
    }
}

package app.order2;

import app.serialization.TypeSerializer;

public final class ImageCompanion {
    /**
     * Returns the shared Image serializer. Every call gives the same field.
     */
    public final TypeSerializer serializer() {
        return ImageSerializer.INSTANCE;
    }
}

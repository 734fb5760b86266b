package app.order2;

import kotlinx.serialization.KSerializer;

public final class OrderPageLayerTextCompanion {
    /**
     * Returns the shared text layer serializer (TextLayerDtoSerializer) field and allocates nothing per call.
     */
    public final KSerializer serializer() {
        return TextLayerDtoSerializer.INSTANCE;
    }
}

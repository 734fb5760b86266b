package app.serialization2;

import app.order2.PageLayerPositionDtoSerializer;
import kotlinx.serialization.KSerializer;

/**
 * Returns the shared PageLayerPositionDtoSerializer (the order pages' layer position) singleton, never a new serializer per call.
 */
public final class PagesPositionSerializerHolder {
    public final KSerializer serializer() {
        return PageLayerPositionDtoSerializer.INSTANCE;
    }
}

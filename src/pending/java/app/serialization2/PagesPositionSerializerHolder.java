package app.serialization2;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared PagesPositionSerializer singleton, never a new serializer per call.
 */
public final class PagesPositionSerializerHolder {
    public final KSerializer serializer() {
        return PagesPositionSerializer.INSTANCE;
    }
}

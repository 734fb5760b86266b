/*
 * Returns the one shared TextColorDtoSerializer instance, which TextColorDto's constructor also
 * uses for its descriptor.
 */
package app.style;

import kotlinx.serialization.KSerializer;

public final class TextColorDtoCompanion {
    public final KSerializer serializer() {
        TextColorDtoSerializer extractorDtoSerializer = TextColorDtoSerializer.INSTANCE;
        return extractorDtoSerializer;
    }
}

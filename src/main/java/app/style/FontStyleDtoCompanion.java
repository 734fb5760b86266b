/*
 * Returns the shared FontStyleDtoSerializer instance as the serializer for font style data.
 */
package app.style;

import kotlinx.serialization.KSerializer;

public final class FontStyleDtoCompanion {
    public final KSerializer serializer() {
        FontStyleDtoSerializer seriralizer = FontStyleDtoSerializer.INSTANCE;
        return seriralizer;
    }
}

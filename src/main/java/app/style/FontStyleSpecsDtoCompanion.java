/*
 * Returns the shared FontStyleSpecsDtoSerializer instance on each call to serializer(), for font
 * style specs.
 */
package app.style;

import kotlinx.serialization.KSerializer;

public final class FontStyleSpecsDtoCompanion {
    public final KSerializer serializer() {
        FontStyleSpecsDtoSerializer serializer = FontStyleSpecsDtoSerializer.INSTANCE;
        return serializer;
    }
}

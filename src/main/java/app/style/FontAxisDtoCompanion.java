/*
 * Supplies the FontAxisDto serializer, returning the shared FontRangeDtoSerializer instance on
 * every call.
 */
package app.style;

import kotlinx.serialization.KSerializer;

// Companion for FontAxisDto
public final class FontAxisDtoCompanion {
    public final KSerializer serializer() {
        FontRangeDtoSerializer serializer = FontRangeDtoSerializer.INSTANCE;
        return serializer;
    }
}

/*
 * Unwraps the Lazy held in PageLayerDto.cachedSerializer with getValue on each call and casts the
 * result to KSerializer.
 */
package app.order2;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class PageLayerDtoCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) PageLayerDto.cachedSerializer).getValue();
    }
}

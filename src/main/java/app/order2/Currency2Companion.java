/*
 * Unwraps the Lazy held in Currency2.cachedSerializer with getValue and casts the result to
 * KSerializer.
 */
package app.order2;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class Currency2Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) Currency2.cachedSerializer).getValue();
    }
}

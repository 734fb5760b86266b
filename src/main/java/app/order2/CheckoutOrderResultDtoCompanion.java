/*
 * Returns the shared CheckoutOrderResultDtoSerializer.INSTANCE on every call, with no allocation.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class CheckoutOrderResultDtoCompanion {
    public final KSerializer serializer() {
        return CheckoutOrderResultDtoSerializer.INSTANCE;
    }
}

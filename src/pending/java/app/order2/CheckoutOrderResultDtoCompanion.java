package app.order2;

import app.serialization.TypeSerializer;

public final class CheckoutOrderResultDtoCompanion {
    /**
     * Returns the shared CheckoutOrderResultDto serializer. Every call gives the same field.
     */
    public final TypeSerializer serializer() {
        return CheckoutOrderResultDtoSerializer.INSTANCE;
    }
}

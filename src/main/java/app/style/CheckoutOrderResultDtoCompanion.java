package app.style;

import app.order2.CheckoutOrderResultDtoSerializer;
import kotlinx.serialization.KSerializer;

public final class CheckoutOrderResultDtoCompanion {
    /**
     * Every call returns the one shared CheckoutOrderResultDtoSerializer (the checkout result's) instance.
     */
    public final KSerializer serializer() {
        CheckoutOrderResultDtoSerializer serializer = CheckoutOrderResultDtoSerializer.INSTANCE;
        return serializer;
    }
}

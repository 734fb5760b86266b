package app.style;

import kotlinx.serialization.KSerializer;

public final class CheckoutOrderResultDtoCompanion {
    /**
     * Every call returns the one shared ServiceAdapter instance.
     */
    public final KSerializer serializer() {
        ServiceAdapter serviceAdapter = ServiceAdapter.INSTANCE;
        return serviceAdapter;
    }
}

package app.order2;

import app.serialization.TypeSerializer;

public final class PrintItemPartialOrderDtoV1Companion {
    /**
     * Returns the shared PrintItemPartialOrderDtoV1 serializer field and creates nothing per call.
     */
    public final TypeSerializer serializer() {
        return PrintItemPartialOrderDtoV1Serializer.INSTANCE;
    }
}

package app.order2;

import app.serialization.TypeSerializer;

public final class PrintItemComputationDtoCompanion {
    /**
     * Returns the shared PrintItemComputationDto serializer field and allocates nothing per call.
     */
    public final TypeSerializer serializer() {
        return PrintItemComputationDtoSerializer.INSTANCE;
    }
}

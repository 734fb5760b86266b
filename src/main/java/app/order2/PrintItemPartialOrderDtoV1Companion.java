/*
 * Returns the shared PrintItemPartialOrderDtoV1Serializer.INSTANCE on every call, with no
 * allocation per call.
 */
package app.order2;

import kotlinx.serialization.KSerializer;

public final class PrintItemPartialOrderDtoV1Companion {
    public final KSerializer serializer() {
        return PrintItemPartialOrderDtoV1Serializer.INSTANCE;
    }
}

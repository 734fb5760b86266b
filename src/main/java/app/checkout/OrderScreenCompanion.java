/*
 * Exposes OrderScreen's base serializer, creating it through the lazy holder on the first call.
 */
package app.checkout;

public final class OrderScreenCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) OrderScreen.serializerLazy).getValue();
    }
}

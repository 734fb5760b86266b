package app.checkout;

public final class OrderScreenCompanion {
    /**
     * The first call builds OrderScreen's serializer lazily; later calls return the same one.
     */
    public final w10.b_2 serializer() {
        return (w10.b_2) ((rx.h_2) OrderScreen.serializerLazy).getValue();
    }
}

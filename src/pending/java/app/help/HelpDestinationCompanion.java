package app.help;

public final class HelpDestinationCompanion {
    /**
     * Reading HelpDestination.serializerLazy runs HelpDestination's static initializer first, so
     * the field is set.
     */
    public final w10.b_2 serializer() {
        rx.h_2 lazy = (rx.h_2)HelpDestination.serializerLazy;
        return (w10.b_2)lazy.getValue();
    }
}

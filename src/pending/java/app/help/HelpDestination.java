package app.help;

import app.ui.common.StoreSelectionKt;

@w10.h_2
public abstract class HelpDestination {
    public static final HelpDestinationCompanion Companion;
    public static final Object serializerLazy;

    static {
        // Companion is assigned before serializerLazy, and both before any subclass code can read
        // them.
        Companion = new HelpDestinationCompanion();
        serializerLazy = StoreSelectionKt.createLazy(rx.i_2.PUBLICATION, new HelpScreensProvider(0));
    }
}

package app.help;

import app.ui.common.StoreSelectionKt;

@w10.h_2
public final class HelpMenuDestination extends HelpDestination {
    public static final HelpMenuDestination INSTANCE;
    public static final Object serializerLazy17;

    static {
        HelpMenuDestination helpMenuDestination = new HelpMenuDestination();
        INSTANCE = helpMenuDestination;
        // Provider argument 4 belongs to this destination; the others use 0 to 3.
        serializerLazy17 = StoreSelectionKt.createLazy(rx.i_2.PUBLICATION, new HelpScreensProvider(4));
    }

    public final boolean equals(Object other) {
        // Every HelpMenuDestination is equal, whichever instance it is.
        if (this == other) {
            return true;
        } else if (other instanceof HelpMenuDestination) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Fixed hash, consistent with the type-only equals.
        return 1963633321;
    }

    public final w10.b_2 serializer() {
        rx.h_2 lazy = (rx.h_2)HelpMenuDestination.serializerLazy17;
        return (w10.b_2)lazy.getValue();
    }

    public final String toString() {
        return "HelpMenu";
    }
}

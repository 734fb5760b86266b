package app.help;

import app.ui.common.StoreSelectionKt;

@w10.h_2
public final class DebugMenuDestination extends HelpDestination {
    public static final DebugMenuDestination INSTANCE;
    public static final Object serializerLazy14;

    static {
        DebugMenuDestination debugMenuDestination = new DebugMenuDestination();
        INSTANCE = debugMenuDestination;
        // INSTANCE is assigned first; this destination passes 1 to HelpScreensProvider, unlike its
        // siblings.
        serializerLazy14 = StoreSelectionKt.createLazy(rx.i_2.PUBLICATION, new HelpScreensProvider(1));
    }

    public final boolean equals(Object other) {
        // Equality is by type alone, so any DebugMenuDestination equals INSTANCE.
        if (this == other) {
            return true;
        } else if (other instanceof DebugMenuDestination) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A fixed hash keeps every instance consistent with equals.
        return -735694583;
    }

    public final w10.b_2 serializer() {
        rx.h_2 lazy = (rx.h_2)DebugMenuDestination.serializerLazy14;
        return (w10.b_2)lazy.getValue();
    }

    public final String toString() {
        return "DebugMenu";
    }
}

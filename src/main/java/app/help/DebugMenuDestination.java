/*
 * Singleton help destination for the debug menu. INSTANCE is created when the class initialises,
 * every DebugMenuDestination equals every other, and the hash is a fixed constant. The serializer
 * comes from a lazy set up with HelpScreensProvider(1).
 */
package app.help;

@w10.h_2
public final class DebugMenuDestination extends HelpDestination {
    public static final DebugMenuDestination INSTANCE;
    public static final Object serializerLazy14;

    static {
        DebugMenuDestination debugMenuDestination = new DebugMenuDestination();
        INSTANCE = debugMenuDestination;
        // In PUBLICATION mode, concurrent first reads may each run the initializer, but all of
        // them get the first value that was stored.
        serializerLazy14 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new HelpScreensProvider(1));
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof DebugMenuDestination) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return -735694583;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        kotlin.Lazy lazy = (kotlin.Lazy)DebugMenuDestination.serializerLazy14;
        return (kotlinx.serialization.KSerializer)lazy.getValue();
    }

    public final String toString() {
        return "DebugMenu";
    }
}

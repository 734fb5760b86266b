/*
 * Singleton help destination for the help menu. Every HelpMenuDestination equals every other, and
 * the serializer comes from a lazy built with HelpScreensProvider(4) when the class initialises.
 */
package app.help;

@w10.h_2
public final class HelpMenuDestination extends HelpDestination {
    public static final HelpMenuDestination INSTANCE;
    public static final Object serializerLazy17;

    static {
        HelpMenuDestination helpMenuDestination = new HelpMenuDestination();
        INSTANCE = helpMenuDestination;
        serializerLazy17 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new HelpScreensProvider(4));
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof HelpMenuDestination) {
            return true;
        }
        return false;
    }

    /**
     * A constant hash fits equals, which treats all instances as one value.
     */
    public final int hashCode() {
        return 1963633321;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        kotlin.Lazy lazy = (kotlin.Lazy)HelpMenuDestination.serializerLazy17;
        return (kotlinx.serialization.KSerializer)lazy.getValue();
    }

    public final String toString() {
        return "HelpMenu";
    }
}

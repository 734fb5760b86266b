/*
 * Singleton help destination for the FAQ screen. Any FaqDestination equals any other, and the hash
 * is fixed. The serializer is created once, on first use, by a lazy built with
 * HelpScreensProvider(2).
 */
package app.help;

@w10.h_2
public final class FaqDestination extends HelpDestination {
    public static final FaqDestination INSTANCE;
    public static final Object serializerLazy15;

    static {
        FaqDestination faqDestination = new FaqDestination();
        INSTANCE = faqDestination;
        serializerLazy15 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new HelpScreensProvider(2));
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof FaqDestination) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return -1097198835;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        // The field is typed Object, so it is cast back to Lazy. The first getValue runs the
        // initializer.
        kotlin.Lazy lazy = (kotlin.Lazy)FaqDestination.serializerLazy15;
        return (kotlinx.serialization.KSerializer)lazy.getValue();
    }

    public final String toString() {
        return "Faq";
    }
}

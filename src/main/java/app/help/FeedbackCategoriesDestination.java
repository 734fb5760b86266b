/*
 * Singleton help destination for the feedback categories screen. INSTANCE is built when the class
 * initialises, and the serializer comes from a lazy set up with HelpScreensProvider(3).
 */
package app.help;

@w10.h_2
public final class FeedbackCategoriesDestination extends HelpDestination {
    public static final FeedbackCategoriesDestination INSTANCE;
    public static final Object serializerLazy16;

    static {
        FeedbackCategoriesDestination feedbackCategoriesDestination = new FeedbackCategoriesDestination();
        INSTANCE = feedbackCategoriesDestination;
        serializerLazy16 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new HelpScreensProvider(3));
    }

    /**
     * Any FeedbackCategoriesDestination equals INSTANCE, so a second instance, however it was
     * made, still compares equal and gives the same fixed hash.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof FeedbackCategoriesDestination) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return -612641110;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        kotlin.Lazy lazy = (kotlin.Lazy)FeedbackCategoriesDestination.serializerLazy16;
        return (kotlinx.serialization.KSerializer)lazy.getValue();
    }

    public final String toString() {
        return "FeedbackCategories";
    }
}

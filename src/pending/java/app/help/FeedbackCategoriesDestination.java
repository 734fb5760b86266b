package app.help;

import app.ui.common.StoreSelectionKt;

@w10.h_2
public final class FeedbackCategoriesDestination extends HelpDestination {
    public static final FeedbackCategoriesDestination INSTANCE;
    public static final Object serializerLazy16;

    static {
        FeedbackCategoriesDestination feedbackCategoriesDestination = new FeedbackCategoriesDestination();
        INSTANCE = feedbackCategoriesDestination;
        // Argument 3 distinguishes this destination's provider from the base (0) and the other
        // destinations (1, 2 and 4).
        serializerLazy16 = StoreSelectionKt.createLazy(rx.i_2.PUBLICATION, new HelpScreensProvider(3));
    }

    public final boolean equals(Object other) {
        // Type-only equality: separately built instances still equal INSTANCE.
        if (this == other) {
            return true;
        } else if (other instanceof FeedbackCategoriesDestination) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A constant hash is required so equal instances hash alike.
        return -612641110;
    }

    public final w10.b_2 serializer() {
        rx.h_2 lazy = (rx.h_2)FeedbackCategoriesDestination.serializerLazy16;
        return (w10.b_2)lazy.getValue();
    }

    public final String toString() {
        return "FeedbackCategories";
    }
}

/*
 * Maps a fixed integer kind to one analytics action that runs when the callback is invoked. Kinds
 * 0 to 13, and any unknown kind, report a screen entry by name, while kind 14 sends a named event
 * with no parameters. Every branch casts the stored AttributionEvents to AnalyticsEventLogger and
 * returns Unit.
 */
package app.checkout;

import app.analytics3.AnalyticsEventLogger;
import app.analytics3.AttributionEvents;

import kotlin.Unit;

public final class AnalyticsNavigationAction implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Selects the branch in invoke. Values outside 0 to 14 fall to default and record the Albums
     * screen, so a mistyped kind is not rejected.
     */
    public final int kind;
    /**
     * Declared as AttributionEvents but used only through AnalyticsEventLogger methods.
     */
    public final AttributionEvents navigator;

    public AnalyticsNavigationAction(AttributionEvents attributionEvents, int i) {
        this.kind = i;
        this.navigator = attributionEvents;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // navigator must be an AnalyticsEventLogger in every branch, or the cast
                // throws ClassCastException.
                AnalyticsEventLogger analyticsNavigationHandler = (AnalyticsEventLogger) this.navigator;
                analyticsNavigationHandler.trackScreenEnter("ThankYou", null, null);
                // ThankYou is the only branch that also calls onThankYouShown, and it does so
                // after the screen entry is tracked.
                analyticsNavigationHandler.onThankYouShown();
                break;
            case 1:
                ((AnalyticsEventLogger) this.navigator).trackScreenEnter("StoreSelection", null, null);
                break;
            case 2:
                ((AnalyticsEventLogger) this.navigator).trackScreenEnter("PaymentForm", null, null);
                break;
            case 3:
                ((AnalyticsEventLogger) this.navigator).trackScreenEnter("UserForm", null, null);
                break;
            case 4:
                ((AnalyticsEventLogger) this.navigator).trackScreenEnter("OrderRecap", null, null);
                break;
            case 5:
                ((AnalyticsEventLogger) this.navigator).trackScreenEnter("OrderProgress", null, null);
                break;
            case 6:
                ((AnalyticsEventLogger) this.navigator).trackScreenEnter("Faq", null, null);
                break;
            case 7:
                ((AnalyticsEventLogger) this.navigator).trackScreenEnter("OrderDetailItemsList", null, null);
                break;
            case 8:
                ((AnalyticsEventLogger) this.navigator).trackScreenEnter("FastCheckoutMissingInfo", null, null);
                break;
            case 9:
                ((AnalyticsEventLogger) this.navigator).trackScreenEnter("Feedback", null, null);
                break;
            case 10:
                ((AnalyticsEventLogger) this.navigator).trackScreenEnter("FeedbackCategories", null, null);
                break;
            case 11:
                ((AnalyticsEventLogger) this.navigator).trackScreenEnter("HelpMenu", null, null);
                break;
            case 12:
                ((AnalyticsEventLogger) this.navigator).trackScreenEnter("PaymentRecap", null, null);
                break;
            case 13:
                ((AnalyticsEventLogger) this.navigator).trackScreenEnter("Welcome", null, null);
                break;
            case 14:
                AnalyticsEventLogger analyticsNavigationHandler2 = (AnalyticsEventLogger) this.navigator;
                // An empty immutable map is sent, so the event carries no parameters.
                java.util.Map<String, Object> emptyMap = java.util.Collections.emptyMap();
                // Kind 14 goes around trackScreenEnter and queues the click event directly on the
                // logger's sender.
                analyticsNavigationHandler2.getSender().enqueueLog("ui_discount_banner_coin_clicked", emptyMap);
                break;
            default:
                ((AnalyticsEventLogger) this.navigator).trackScreenEnter("Albums", null, null);
                break;
        }
        return Unit.INSTANCE;
    }
}

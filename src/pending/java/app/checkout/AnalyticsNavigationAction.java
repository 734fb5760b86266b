package app.checkout;

import app.analytics3.AnalyticsNavigationHandler;
import app.analytics3.AttributionEvents;

import rx.a0_2;

/**
 * Maps kind to one analytics call. The screen strings are sent as they are, so renaming one
 * changes the reported data.
 */
public final class AnalyticsNavigationAction implements hy.a_2 {
    public final int kind;
    public final AttributionEvents navigator;

    public AnalyticsNavigationAction(AttributionEvents attributionEvents, int i) {
        this.kind = i;
        this.navigator = attributionEvents;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // navigator must be an AnalyticsNavigationHandler in every branch, or the cast
                // throws ClassCastException.
                AnalyticsNavigationHandler analyticsNavigationHandler = (AnalyticsNavigationHandler) this.navigator;
                analyticsNavigationHandler.trackScreenEnter("ThankYou", null, null);
                // ThankYou alone also calls onThankYouShown, and only after the screen-enter
                // event.
                analyticsNavigationHandler.onThankYouShown();
                break;
            case 1:
                ((AnalyticsNavigationHandler) this.navigator).trackScreenEnter("StoreSelection", null, null);
                break;
            case 2:
                ((AnalyticsNavigationHandler) this.navigator).trackScreenEnter("PaymentForm", null, null);
                break;
            case 3:
                ((AnalyticsNavigationHandler) this.navigator).trackScreenEnter("UserForm", null, null);
                break;
            case 4:
                ((AnalyticsNavigationHandler) this.navigator).trackScreenEnter("OrderRecap", null, null);
                break;
            case 5:
                ((AnalyticsNavigationHandler) this.navigator).trackScreenEnter("OrderProgress", null, null);
                break;
            case 6:
                ((AnalyticsNavigationHandler) this.navigator).trackScreenEnter("Faq", null, null);
                break;
            case 7:
                ((AnalyticsNavigationHandler) this.navigator).trackScreenEnter("OrderDetailItemsList", null, null);
                break;
            case 8:
                ((AnalyticsNavigationHandler) this.navigator).trackScreenEnter("FastCheckoutMissingInfo", null, null);
                break;
            case 9:
                ((AnalyticsNavigationHandler) this.navigator).trackScreenEnter("Feedback", null, null);
                break;
            case 10:
                ((AnalyticsNavigationHandler) this.navigator).trackScreenEnter("FeedbackCategories", null, null);
                break;
            case 11:
                ((AnalyticsNavigationHandler) this.navigator).trackScreenEnter("HelpMenu", null, null);
                break;
            case 12:
                ((AnalyticsNavigationHandler) this.navigator).trackScreenEnter("PaymentRecap", null, null);
                break;
            case 13:
                ((AnalyticsNavigationHandler) this.navigator).trackScreenEnter("Welcome", null, null);
                break;
            case 14:
                AnalyticsNavigationHandler analyticsNavigationHandler2 = (AnalyticsNavigationHandler) this.navigator;
                sx.t_2 emptyMap = sx.t_2.a;
                // Kind 14 sends a click event with an empty map, not a screen-enter event.
                analyticsNavigationHandler2.sender.send("ui_discount_banner_coin_clicked", emptyMap);
                break;
            default:
                ((AnalyticsNavigationHandler) this.navigator).trackScreenEnter("Albums", null, null);
                break;
        }
        return a0_2.a;
    }
}

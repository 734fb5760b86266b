/*
 * Maps a fixed index to one event object and sends it to a single callback, so one class can serve
 * many buttons. The events come from the cart, dialog, cropper, gardevia, onboarding, permission,
 * memory-details and settings packages. The index is set when the object is built and never
 * changes, and every call returns Unit.
 */
package app.actions2;

import app.cropper.ComparisonClosed;
import app.cropper.ComparisonOpened;
import app.cropper.SurveyOpened;

import base.UnitValue;

import cart2.AddPhotosClicked;
import cart2.BackClicked;
import cart2.CheckoutClicked;
import cart2.PromoCodeClicked;
import cart2.ShippingInfoClicked;

import com.quarera.pelredor.features.gardevia.GardeViaEvent$BoostComparisonFirstDrag;
import com.quarera.pelredor.features.gardevia.GardeViaEvent$BoostComparisonFirstScale;
import com.quarera.pelredor.features.gardevia.GardeViaEvent$BoostComparisonFirstSlider;
import com.quarera.pelredor.features.gardevia.GardeViaEvent$BoostSurveySkip;
import com.quarera.pelredor.features.gardevia.GardeViaEvent$CancelBoostItem;
import com.quarera.pelredor.features.gardevia.GardeViaEvent$ShowAll;
import com.quarera.pelredor.features.gardevia.GardeViaEvent$ShowModalClose;
import com.quarera.pelredor.features.gardevia.GardeViaEvent$ShowModalHelp;
import com.quarera.pelredor.features.gardevia.GardeViaEvent$ShowToReview;

import dialogs.ConfirmClicked;
import dialogs.DismissClicked;

import kotlin.jvm.functions.Function1;

import lambdas.Lambda0;

import memorydetails.DismissEvent;
import memorydetails.ShareEvent;

import gardevia.CloseClicked;
import gardevia.DecreaseQuantityEvent;
import gardevia.HelpClicked;
import gardevia.IncreaseQuantityEvent;

import onboarding.NextClicked;

import permissions.AllowClicked;
import permissions.DenyClicked;

import settings.CloseEvent;

public final class EventDispatchAction implements Lambda0 {
    /**
     * Selects the event. Any value not matched by a case, including negatives, sends the settings
     * close event.
     */
    public final int resId;
    /**
     * Receives exactly one event per invoke call.
     */
    public final Function1 createEditCartItemUseCase;

    public EventDispatchAction(Function1 function1, int resId) {
        this.resId = resId;
        this.createEditCartItemUseCase = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.resId) {
            case 0:
                // Values 0 to 4 send cart events: checkout, back, add photos, shipping info and
                // promo code.
                this.createEditCartItemUseCase.invoke(CheckoutClicked.INSTANCE);
                break;
            case 1:
                this.createEditCartItemUseCase.invoke(BackClicked.INSTANCE);
                break;
            case 2:
                this.createEditCartItemUseCase.invoke(AddPhotosClicked.INSTANCE);
                break;
            case 3:
                this.createEditCartItemUseCase.invoke(ShippingInfoClicked.INSTANCE);
                break;
            case 4:
                this.createEditCartItemUseCase.invoke(PromoCodeClicked.INSTANCE);
                break;
            case 5:
                // Values 5 and 6 send the dialog confirm and dismiss events.
                this.createEditCartItemUseCase.invoke(ConfirmClicked.INSTANCE);
                break;
            case 6:
                this.createEditCartItemUseCase.invoke(DismissClicked.INSTANCE);
                break;
            case 7:
                // Values 7 and 8 open and close the comparison, 9 to 11 report the first scale,
                // drag and slider of a boost comparison, and 12 reports the survey opening.
                this.createEditCartItemUseCase.invoke(ComparisonOpened.INSTANCE);
                break;
            case 8:
                this.createEditCartItemUseCase.invoke(ComparisonClosed.INSTANCE);
                break;
            case 9:
                this.createEditCartItemUseCase.invoke(GardeViaEvent$BoostComparisonFirstScale.INSTANCE);
                break;
            case 10:
                this.createEditCartItemUseCase.invoke(GardeViaEvent$BoostComparisonFirstDrag.INSTANCE);
                break;
            case 11:
                this.createEditCartItemUseCase.invoke(GardeViaEvent$BoostComparisonFirstSlider.INSTANCE);
                break;
            case 12:
                this.createEditCartItemUseCase.invoke(SurveyOpened.INSTANCE);
                break;
            case 13:
                // Values 13 to 19 send gardevia events. Both 15 and 18 send ShowModalClose, so
                // those two indexes behave the same.
                this.createEditCartItemUseCase.invoke(GardeViaEvent$ShowAll.INSTANCE);
                break;
            case 14:
                this.createEditCartItemUseCase.invoke(GardeViaEvent$ShowToReview.INSTANCE);
                break;
            case 15:
                this.createEditCartItemUseCase.invoke(GardeViaEvent$ShowModalClose.INSTANCE);
                break;
            case 16:
                this.createEditCartItemUseCase.invoke(GardeViaEvent$BoostSurveySkip.INSTANCE);
                break;
            case 17:
                this.createEditCartItemUseCase.invoke(GardeViaEvent$CancelBoostItem.INSTANCE);
                break;
            case 18:
                this.createEditCartItemUseCase.invoke(GardeViaEvent$ShowModalClose.INSTANCE);
                break;
            case 19:
                this.createEditCartItemUseCase.invoke(GardeViaEvent$ShowModalHelp.INSTANCE);
                break;
            // Value 20 sends the onboarding event, 21–24 gardevia events, 25–26 permission
            // events, and 27–28 memory-details events.
            case 20:
                this.createEditCartItemUseCase.invoke(NextClicked.INSTANCE);
                break;
            case 21:
                this.createEditCartItemUseCase.invoke(CloseClicked.INSTANCE);
                break;
            case 22:
                this.createEditCartItemUseCase.invoke(HelpClicked.INSTANCE);
                break;
            case 23:
                this.createEditCartItemUseCase.invoke(IncreaseQuantityEvent.INSTANCE);
                break;
            case 24:
                this.createEditCartItemUseCase.invoke(DecreaseQuantityEvent.INSTANCE);
                break;
            case 25:
                this.createEditCartItemUseCase.invoke(AllowClicked.INSTANCE);
                break;
            case 26:
                this.createEditCartItemUseCase.invoke(DenyClicked.INSTANCE);
                break;
            case 27:
                this.createEditCartItemUseCase.invoke(DismissEvent.INSTANCE);
                break;
            case 28:
                this.createEditCartItemUseCase.invoke(ShareEvent.INSTANCE);
                break;
            default:
                // Fallback for every index not matched above.
                this.createEditCartItemUseCase.invoke(CloseEvent.INSTANCE);
                break;
        }
        return UnitValue.INSTANCE;
    }
}

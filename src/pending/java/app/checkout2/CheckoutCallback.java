/*
 * Bundles three no-argument actions for one CheckoutActivity, chosen by kind each time invoke
 * runs. Kind 0 returns the order id from the checkout view model's order use case. Kind 1 reacts
 * to the location permission status. Any other kind, such as the 2 that CheckoutContent passes,
 * leaves checkout and opens MainActivity in a new task. Every kind but 0 returns Unit, and each
 * action works on the activity it was built with.
 */
package app.checkout2;

import com.quarera.pelredor.ui.checkout.CheckoutActivity;
import com.quarera.pelredor.ui.main.MainActivity;
import com.quarera.services.order.OrderRepository;

import kotlin.NoWhenBranchMatchedException;

import app.analytics3.AnalyticsEventLogger;
import app.analytics3.AttributionEvents;
import functions.Function0;
import lang.Lazy;
import lang.Unit;
import location.DefaultLocationUpdater;
import app.location.LocationUpdater;
import app.navigation4.NavigationHelper;
import app.order3.OrderUseCase;
import permission.PermissionType;

public final class CheckoutCallback implements Function0 {
    public final int kind;
    public final CheckoutActivity activity;

    public CheckoutCallback(CheckoutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int n = kind;
        CheckoutActivity this$0 = activity;
        switch (n) {
            default: {
                int i = CheckoutActivity.classInitMarker;
                // leaveCheckout runs before MainActivity starts, in that order.
                this$0.leaveCheckout();
                NavigationHelper.startActivityInNewTask(this$0, MainActivity.class);
                return Unit.INSTANCE;
            }
            case 1: {
                int i = CheckoutActivity.classInitMarker;
                // The ordinal of the status from getLocationPermission(false) picks the path: 0
                // and 1 share one path, 2 requests permission, and anything else throws.
                int ordinal = this$0.getPermissionManager().getLocationPermission(false).status.ordinal();
                switch (ordinal) {
                    case 0:
                    case 1:
                        // Lazy.getValue builds the updater on first use; the cast fails if the
                        // lazy holds another LocationUpdater type.
                        LocationUpdater updater = (LocationUpdater) ((Lazy) this$0.locationUpdater).getValue();
                        ((DefaultLocationUpdater) updater).checkLocationSettings(this$0);
                        break;
                    case 2:
                        // Permission still has to be requested from the user
                        this$0.getPermissionManager().locationLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, null);
                        // The authorization-asked event is logged right after the request is
                        // launched, under the "location" and "StoreSelection" labels.
                        AttributionEvents events = this$0.getAttributionEvents();
                        PermissionType permissionType = PermissionType.PHOTOS;
                        ((AnalyticsEventLogger) events).trackAuthorizationAsked("location", "StoreSelection");
                        break;
                    // Any status ordinal above 2 has no branch, so adding a status constant makes
                    // this throw.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                int i = CheckoutActivity.classInitMarker;
                // The use case is built on first access through Lazy; the cast requires it to be
                // an OrderRepository.
                OrderUseCase orderUseCase = (OrderUseCase) ((Lazy) this$0.getCheckoutViewModel().orderUseCase).getValue();
                // Only this kind returns a value other than Unit.
                return ((OrderRepository) orderUseCase).getOrderId();
            }
        }
    }
}

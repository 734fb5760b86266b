/*
 * Supplies the composable content for CheckoutActivity's location permission screen. Kind 0 places
 * a remembered kind 1 instance inside IconThemeProvider. Any other kind renders
 * LocationPermissionScreen with the activity's permission manager, attribution events and two
 * CheckoutCallback actions. Both branches take a Composer and a change mask, run their body only
 * when shouldExecute agrees and otherwise skip to the group end, and both return Unit.
 */
package app.checkout2;

import com.quarera.pelredor.ui.checkout.CheckoutActivity;

import app.analytics3.AttributionEvents;
import composition.Composer;
import composition.ComposerDefaults;
import composition.ComposerEmptyValue;
import composition.ComposerImpl;
import functions.Function0;
import functions.Function2;
import app.callbacks.ComposableLambdas;
import lang.Unit;
import permission.PermissionManager;
import screens.LocationScreensKt;
import theme.IconThemeProviderKt;

public final class CheckoutContent implements Function2 {
    public final int kind;
    public final CheckoutActivity activity;

    public CheckoutContent(CheckoutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        int n = kind;
        Unit retVal = Unit.INSTANCE;
        boolean bl = false;
        CheckoutActivity this$0 = activity;
        switch (n) {
            case 0: {
                int i = CheckoutActivity.classInitMarker;
                ComposerImpl composerImpl = (ComposerImpl) (Composer) param1;
                int $changed = (Integer) param2;
                // Example: $changed 2 gives mask0 0 and bl false; $changed 3 gives mask0 1 and bl
                // true.
                bl = ($changed & 3) != 2;
                int mask0 = $changed & 1;
                if (composerImpl.shouldExecute(mask0, bl)) {
                    // The kind 1 instance made here is what renders inside the icon theme, so the
                    // permission screen always sits within that provider.
                    IconThemeProviderKt.IconThemeProvider(ComposableLambdas.rememberLambda(1878270492, new CheckoutContent(this$0, 1), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return retVal;
            }
            default: {
                int i = CheckoutActivity.classInitMarker;
                ComposerImpl composerImpl = (ComposerImpl) (Composer) param1;
                int $changed = (Integer) param2;
                bl = ($changed & 3) != 2;
                int mask0 = $changed & 1;
                if (composerImpl.shouldExecute(mask0, bl)) {
                    PermissionManager pm = this$0.getPermissionManager();
                    AttributionEvents ae = this$0.getAttributionEvents();
                    // Each callback is remembered and only recreated when the activity changed
                    boolean invalid$iv = composerImpl.changed(this$0);
                    Object value$iv = composerImpl.rememberedValue();
                    ComposerEmptyValue empty = ComposerDefaults.EMPTY;
                    // The EMPTY sentinel means nothing was stored yet, so the first composition
                    // always builds the callback.
                    if (invalid$iv || value$iv == empty) {
                        // Kind 1 either checks location settings or requests permission, depending
                        // on the status.
                        value$iv = new CheckoutCallback(this$0, 1);
                        composerImpl.updateRememberedValue(value$iv);
                    }
                    Function0 locationAction = (Function0) value$iv;

                    // The second callback repeats the same check on the activity so that both
                    // callbacks are rebuilt together.
                    invalid$iv = composerImpl.changed(this$0);
                    value$iv = composerImpl.rememberedValue();
                    if (invalid$iv || value$iv == empty) {
                        // Kind 2 falls to CheckoutCallback's default branch, so this callback
                        // leaves checkout and opens MainActivity.
                        value$iv = new CheckoutCallback(this$0, 2);
                        composerImpl.updateRememberedValue(value$iv);
                    }
                    // locationAction goes in the fourth position and the leave action in the
                    // fifth; swapping them would swap what each screen control does.
                    LocationScreensKt.LocationPermissionScreen(null, pm, ae, locationAction, (Function0) value$iv, composerImpl, 0);
                } else {
                    // Skipping keeps the remembered callbacks untouched until the body runs again.
                    composerImpl.skipToGroupEnd();
                }
                return retVal;
            }
        }
    }
}

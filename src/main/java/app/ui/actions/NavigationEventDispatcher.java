/*
 * Zero-argument callback that maps an integer code fixed at construction to one singleton event.
 * It passes that event to the wrapped one-argument callback, then returns Unit.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.navigation.CloseRequested;
import app.orders2.OrderDetailsRequested;
import app.orders2.OrderListRequested;
import app.orders2.RetryRequested;
import app.viewmodel.PrimaryActionRequested;
import app.viewmodel.SecondaryActionRequested;

/** Passes the event selected by the callback type to the callback. */
public final class NavigationEventDispatcher implements Function0 {
    public final int $callbackType;
    public final Function1 $callback;

    /**
     * The callback comes first and the code second, the reverse of the field order.
     */
    public NavigationEventDispatcher(Function1 callback, int callbackType) {
        this.$callbackType = callbackType;
        this.$callback = callback;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 4 select close, primary, secondary, order details and retry. Every other
        // value, such as 5 or -1, falls to the default and sends OrderListRequested.
        switch(this.$callbackType) {
            case 0:
                this.$callback.invoke(CloseRequested.INSTANCE);
                break;
            case 1:
                this.$callback.invoke(PrimaryActionRequested.INSTANCE);
                break;
            case 2:
                this.$callback.invoke(SecondaryActionRequested.INSTANCE);
                break;
            case 3:
                this.$callback.invoke(OrderDetailsRequested.INSTANCE);
                break;
            case 4:
                this.$callback.invoke(RetryRequested.INSTANCE);
                break;
            default:
                this.$callback.invoke(OrderListRequested.INSTANCE);
        }

        // The callback's own return value is dropped, and Unit is returned so Kotlin callers see a
        // Unit result.
        return Unit.INSTANCE;
    }
}

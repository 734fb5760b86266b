/*
 * Turns a no-argument click handler into a typed event: each instance holds one callback and a
 * variant, and invoke sends that variant's fixed event to the callback, then returns the value in
 * a0_2.a. Variant 8 is the exception and builds a DrawerState instead of sending anything. The
 * events come from orders, checkout, product, catalog, cart and navigation packages, so one class
 * serves many screens, and the variant chosen at construction alone decides which event fires.
 */
package app.ui;

import com.quarera.pelredor.features.cart.CartEvent;

import app.checkout4.ApplyAction;
import app.checkout4.CheckoutAction;
import app.checkout4.PayAction;
import app.calderix.DeleteAction;
import app.calderix.EditAction;
import app.catalog2.CatalogAction;
import app.orders2.ClearAction;
import app.product2.ProductAction;
import app.product3.AddAction;
import app.product3.RemoveAction;
import app.product3.SaveAction;
import app.product3.ShareAction;
import app.ui.lambda.BackAction;
import app.ui.lambda.CloseAction;
import app.ui.lambda.ToggleAction;

import cart2.OpenCheckout;
import cart2.OpenHome;
import cart2.ShowCartAction;
import cart2.CartTab;
import cart2.SelectPrintSize;

import go.HomeAction;
import go.ProfileAction;
import go.SearchAction;
import go.SettingsAction;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;

import kotlin.jvm.functions.Function1;

import rx.a0_2;

public final class EventDispatcher implements kotlin.jvm.functions.Function0 {
    /**
     * Receives the event; for variant 8 it is instead handed to DrawerState as its second
     * constructor argument, which Material3 calls with the target DrawerValue.
     */
    public final Function1 callback;
    public final int variant;

    // Variant 8: builds a state holder starting closed.
    public EventDispatcher(Function1 callback) {
        this.variant = 8;
        DrawerValue closed = DrawerValue.Closed;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Variants 12 and 13 send a plain Boolean (TRUE, FALSE) rather than an action object; 15
        // and 18 both send AddAction, and 16 and 17 both send RemoveAction.
        switch (this.variant) {
            case 0:
                this.callback.invoke(ClearAction.INSTANCE);
                break;
            case 1:
                this.callback.invoke(ToggleAction.INSTANCE);
                break;
            case 2:
                this.callback.invoke(CloseAction.INSTANCE);
                break;
            case 3:
                this.callback.invoke(BackAction.INSTANCE);
                break;
            case 4:
                this.callback.invoke(HomeAction.INSTANCE);
                break;
            case 5:
                this.callback.invoke(SearchAction.INSTANCE);
                break;
            case 6:
                this.callback.invoke(SettingsAction.INSTANCE);
                break;
            case 7:
                this.callback.invoke(ProfileAction.INSTANCE);
                break;
            case 8:
                // Returns the new DrawerState directly, skipping the shared return below; a new
                // state starting Closed is built on every invoke.
                return new DrawerState(DrawerValue.Closed, this.callback);
            case 9:
                this.callback.invoke(CheckoutAction.Close.INSTANCE);
                break;
            case 10:
                this.callback.invoke(PayAction.INSTANCE);
                break;
            case 11:
                this.callback.invoke(ApplyAction.INSTANCE);
                break;
            case 12:
                this.callback.invoke(Boolean.TRUE);
                break;
            case 13:
                this.callback.invoke(Boolean.FALSE);
                break;
            case 14:
                this.callback.invoke(ProductAction.INSTANCE);
                break;
            case 15:
                this.callback.invoke(AddAction.INSTANCE);
                break;
            case 16:
                this.callback.invoke(RemoveAction.INSTANCE);
                break;
            case 17:
                this.callback.invoke(RemoveAction.INSTANCE);
                break;
            case 18:
                this.callback.invoke(AddAction.INSTANCE);
                break;
            case 19:
                this.callback.invoke(DeleteAction.INSTANCE);
                break;
            case 20:
                this.callback.invoke(EditAction.INSTANCE);
                break;
            case 21:
                this.callback.invoke(SaveAction.INSTANCE);
                break;
            case 22:
                this.callback.invoke(ShareAction.INSTANCE);
                break;
            case 23:
                this.callback.invoke(CatalogAction.INSTANCE);
                break;
            case 24:
                // A new TabSelected event is built on each call; 24 selects ToReview and 26
                // selects All.
                this.callback.invoke(new CartEvent.TabSelected(CartTab.ToReview));
                break;
            case 25:
                this.callback.invoke(SelectPrintSize.INSTANCE);
                break;
            case 26:
                this.callback.invoke(new CartEvent.TabSelected(CartTab.All));
                break;
            case 27:
                this.callback.invoke(OpenCheckout.INSTANCE);
                break;
            case 28:
                this.callback.invoke(OpenHome.INSTANCE);
                break;
            // Any variant above 28 or below 0 lands here and sends ShowCartAction.
            default:
                this.callback.invoke(ShowCartAction.INSTANCE);
                break;
        }
        return a0_2.a;
    }

    /**
     * Accepts any int: 0 to 28 pick a listed case, other values fall to ShowCartAction, and
     * passing 8 gives the same drawer result as the one-argument constructor.
     */
    public EventDispatcher(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }
}

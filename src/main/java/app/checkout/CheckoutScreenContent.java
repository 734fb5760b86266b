/*
 * Captures everything the checkout route needs and, when called with a Composer and an integer,
 * renders UtilsKt.CheckoutRoute with those captured values. The integer argument is only
 * null-checked, and the flags passed on come from a fixed constant run through u1.q_2.N, not from
 * the caller.
 */
package app.checkout;

import app.analytics3.AttributionEvents;
import app.cart3.CartManager;
import app.checkout.ui.CheckoutCustomerInfoViewModel;
import analytics.renberix.MessageSink;
import app.utils.UtilsKt;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.navigation.NavHostController;

import permission.PermissionManager;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CheckoutScreenContent implements Function2 {
    public final Modifier scope;
    public final NavHostController viewModel;
    public final PaddingValues navigation;
    public final CheckoutCustomerInfoViewModel form;
    public final PermissionManager store;
    public final AttributionEvents repository;
    public final Function0 onBack;
    public final MessageSink analytics;
    public final CartManager router;
    public final Function0 onSubmit;
    public final Function0 onLoad;

    public CheckoutScreenContent(Modifier modifier, NavHostController navController, PaddingValues navigation, CheckoutCustomerInfoViewModel checkoutCustomerInfoViewModel, PermissionManager permissionManager, AttributionEvents attributionEvents, Function0 function0, MessageSink messageSink, CartManager cartManager, Function0 function02, Function0 function03, int i) {
        this.scope = modifier;
        this.viewModel = navController;
        this.navigation = navigation;
        this.form = checkoutCustomerInfoViewModel;
        this.store = permissionManager;
        this.repository = attributionEvents;
        this.onBack = function0;
        this.analytics = messageSink;
        this.router = cartManager;
        this.onSubmit = function02;
        this.onLoad = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; otherwise the cast throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed-flags value is fixed at 1572865 passed through N, so every invocation hands
        // CheckoutRoute the same flags whatever integer the caller gives.
        int updateChangedFlags = u1.q_2.N(1572865);
        // Arguments go to CheckoutRoute in constructor order, from the Modifier through the three
        // Function0 callbacks, followed by the composer and the flags.
        UtilsKt.CheckoutRoute(this.scope, this.viewModel, this.navigation, this.form, this.store, this.repository, this.onBack, this.analytics, this.router, this.onSubmit, this.onLoad, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

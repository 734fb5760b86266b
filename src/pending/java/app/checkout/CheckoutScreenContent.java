package app.checkout;

import app.analytics3.AttributionEvents;
import app.cart3.CartManager;
import app.checkout.ui.CheckoutCustomerInfoViewModel;
import analytics.renberix.MessageSink;
import app.utils.UtilsKt;

import j0.o1_2;

import app.core2.c0_2;

import permission.PermissionManager;

import rx.a0_2;

/**
 * Holds every argument of UtilsKt.CheckoutRoute so the route can be composed from a two-argument
 * callback.
 */
public final class CheckoutScreenContent implements hy.m_2 {
    public final i2.s scope;
    public final c0_2 viewModel;
    public final o1_2 navigation;
    public final CheckoutCustomerInfoViewModel form;
    public final PermissionManager store;
    public final AttributionEvents repository;
    public final hy.a_2 onBack;
    public final MessageSink analytics;
    public final CartManager router;
    public final hy.a_2 onSubmit;
    public final hy.a_2 onLoad;

    /**
     * The trailing int is not stored. The field order must match CheckoutRoute's parameters,
     * because the fields are passed positionally.
     */
    public CheckoutScreenContent(i2.s modifier, c0_2 navController, o1_2 navigation, CheckoutCustomerInfoViewModel checkoutCustomerInfoViewModel, PermissionManager permissionManager, AttributionEvents attributionEvents, hy.a_2 function0, MessageSink messageSink, CartManager cartManager, hy.a_2 function02, hy.a_2 function03, int i) {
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
        u1.l_2 composer = (u1.l_2) obj;
        ((Integer) obj2).getClass();
        // The flags come from a fixed constant, not from the incoming value.
        int updateChangedFlags = u1.q_2.N(1572865);
        UtilsKt.CheckoutRoute(this.scope, this.viewModel, this.navigation, this.form, this.store, this.repository, this.onBack, this.analytics, this.router, this.onSubmit, this.onLoad, composer, updateChangedFlags);
        return a0_2.a;
    }
}

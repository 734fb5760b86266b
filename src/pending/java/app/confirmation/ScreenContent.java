package app.confirmation;

import app.checkout6.CheckoutInputModel;

import app.store.model.AvailableStoreDomainModel;

import i2.s;

import kotlin.jvm.functions.Function1;

import rx.a0_2;

import u1.x0_2;

/**
 * Re-invokes a confirmation composable with the captured arguments. Both targets take the same
 * seven values in the same order.
 */
public final class ScreenContent implements hy.m_2 {
    public final int variant;
    public final s navigator;
    public final AvailableStoreDomainModel viewModel;
    public final CheckoutInputModel config;
    public final x0_2 theme;
    public final Function1 onAction;
    public final hy.a_2 first;
    public final hy.a_2 second;
    public final int flags;

    public ScreenContent(s modifier, AvailableStoreDomainModel availableStoreDomainModel, CheckoutInputModel checkoutInputModel, x0_2 booleanState, Function1 onAction, hy.a_2 first, hy.a_2 second, int flags, int variant) {
        this.variant = variant;
        this.navigator = modifier;
        this.viewModel = availableStoreDomainModel;
        this.config = checkoutInputModel;
        this.theme = booleanState;
        this.onAction = onAction;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        a0_2 unit = a0_2.a;
        // Variant 0 selects ConfirmOrderContent. Every other value selects ConfirmOrderScaffold.
        switch (this.variant) {
            case 0:
                // The int value is discarded, but a changedArg that is not a Number still throws
                // ClassCastException.
                u1.l_2 contentComposer = (u1.l_2) composerArg;
                ((Number) changedArg).intValue();
                // The lowest bit is always set on the stored flags before they go to u1.q_2.N.
                CheckoutConfirmKt.ConfirmOrderContent(this.navigator, this.viewModel, this.config, this.theme, this.onAction, this.first, this.second, contentComposer, u1.q_2.N(this.flags | 1));
                break;
            default:
                u1.l_2 scaffoldComposer = (u1.l_2) composerArg;
                ((Number) changedArg).intValue();
                CheckoutConfirmKt.ConfirmOrderScaffold(this.navigator, this.viewModel, this.config, this.theme, this.onAction, this.first, this.second, scaffoldComposer, u1.q_2.N(this.flags | 1));
                break;
        }
        return unit;
    }
}

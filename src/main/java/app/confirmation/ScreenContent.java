/*
 * Re-invokes a checkout confirmation composable with every argument captured at construction.
 * Variant 0 calls ConfirmOrderContent and any other variant calls ConfirmOrderScaffold; both get
 * the same modifier, store model, checkout input, state, action callback and two no-argument
 * callbacks in the same order. The incoming changed value is read and discarded, the stored flags
 * with the lowest bit set are used instead, and unit is returned.
 */
package app.confirmation;

import app.checkout6.CheckoutInputDomainModel;

import app.store.model.AvailableStoreDomainModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rx.a0_2;

import androidx.compose.runtime.MutableState;

public final class ScreenContent implements Function2 {
    public final int variant;
    public final Modifier navigator;
    public final AvailableStoreDomainModel viewModel;
    public final CheckoutInputDomainModel config;
    /**
     * Holds the MutableState given as booleanState and passes it through unchanged; this class
     * never reads or writes its value.
     */
    public final MutableState theme;
    public final Function1 onAction;
    public final Function0 first;
    public final Function0 second;
    /**
     * Mask kept from the original call; it is only read after OR-ing with 1, so flags of 0 reach
     * u1.q_2.N as 1.
     */
    public final int flags;

    public ScreenContent(Modifier modifier, AvailableStoreDomainModel availableStoreDomainModel, CheckoutInputDomainModel checkoutInputModel, MutableState booleanState, Function1 onAction, Function0 first, Function0 second, int flags, int variant) {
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
        Object unit = a0_2.a;
        switch (this.variant) {
            case 0:
                Composer contentComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The lowest bit is always set on the stored flags before they go to u1.q_2.N. No default
                // mask (0): the modifier is the one given.
                CheckoutConfirmKt.ConfirmOrderContent(this.navigator, this.viewModel, this.config, this.theme, this.onAction, this.first, this.second, contentComposer, u1.q_2.N(this.flags | 1), 0);
                break;
            default:
                Composer scaffoldComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Identical arguments to variant 0, so the two branches differ only in which
                // composable is called.
                CheckoutConfirmKt.ConfirmOrderScaffold(this.navigator, this.viewModel, this.config, this.theme, this.onAction, this.first, this.second, scaffoldComposer, u1.q_2.N(this.flags | 1), 0);
                break;
        }
        return unit;
    }
}

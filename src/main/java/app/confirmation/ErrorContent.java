/*
 * Re-runs one of two confirmation composables with values captured when the lambda was built:
 * variant 0 calls CheckoutConfirmKt.OrderPriceRow, and any other variant calls
 * CheckoutScreens.ItemLine with the same five values. The caller supplies only the composer; the
 * incoming changed value is read as a Number and then dropped, and both branches return unit from
 * a0_2.a.
 */
package app.confirmation;

import app.checkout3.CheckoutScreens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import rx.a0_2;

public final class ErrorContent implements Function2 {
    public final int variant;
    /**
     * Read only by variant 0; ItemLine takes no default mask, so the other branch ignores it.
     */
    private final int defaults;
    public final Modifier navigator;
    public final String message;
    public final int code;
    public final String title;
    public final String action;

    /**
     * Defaults is stored so the price row restarts with the same default mask.
     */
    public ErrorContent(Modifier modifier, String message, int code, String title, String action, int defaults, int variant) {
        this.variant = variant;
        this.defaults = defaults;
        // The modifier is kept in a field named navigator and is handed first to either
        // composable.
        this.navigator = modifier;
        this.message = message;
        this.code = code;
        this.title = title;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object unit = a0_2.a;
        switch (this.variant) {
            case 0:
                Composer rowComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The constant 1 is passed here, not stored flags; the stored default mask is passed on.
                CheckoutConfirmKt.OrderPriceRow(this.navigator, this.message, this.code, this.title, this.action, rowComposer, u1.q_2.N(1), this.defaults);
                break;
            default:
                Composer lineComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                CheckoutScreens.ItemLine(this.navigator, this.message, this.code, this.title, this.action, lineComposer, u1.q_2.N(1));
                break;
        }
        return unit;
    }
}

package app.confirmation;

import app.checkout3.CheckoutScreens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import rx.a0_2;

/**
 * Re-invokes a price row or an item line with the same five captured values.
 */
public final class ErrorContent implements Function2 {
    public final int variant;
    public final Modifier navigator;
    public final String message;
    public final int code;
    public final String title;
    public final String action;

    /**
     * Defaults is not stored. Only variant and the five display values reach invoke.
     */
    public ErrorContent(Modifier modifier, String message, int code, String title, String action, int defaults, int variant) {
        this.variant = variant;
        this.navigator = modifier;
        this.message = message;
        this.code = code;
        this.title = title;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object unit = a0_2.a;
        // Variant 0 selects OrderPriceRow. Every other value selects CheckoutScreens.ItemLine.
        switch (this.variant) {
            case 0:
                Composer rowComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The constant 1 is passed here, not stored flags; no default mask (0): the modifier is the one given.
                CheckoutConfirmKt.OrderPriceRow(this.navigator, this.message, this.code, this.title, this.action, rowComposer, u1.q_2.N(1), 0);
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

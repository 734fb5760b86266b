package app.confirmation;

import app.checkout3.CheckoutScreens;

import i2.s;

import rx.a0_2;

/**
 * Re-invokes a price row or an item line with the same five captured values.
 */
public final class ErrorContent implements hy.m_2 {
    public final int variant;
    public final s navigator;
    public final String message;
    public final int code;
    public final String title;
    public final String action;

    /**
     * Defaults is not stored. Only variant and the five display values reach invoke.
     */
    public ErrorContent(s modifier, String message, int code, String title, String action, int defaults, int variant) {
        this.variant = variant;
        this.navigator = modifier;
        this.message = message;
        this.code = code;
        this.title = title;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        a0_2 unit = a0_2.a;
        // Variant 0 selects OrderPriceRow. Every other value selects CheckoutScreens.ItemLine.
        switch (this.variant) {
            case 0:
                u1.l_2 rowComposer = (u1.l_2) composerArg;
                ((Number) changedArg).intValue();
                // The constant 1 is passed here, not stored flags.
                CheckoutConfirmKt.OrderPriceRow(this.navigator, this.message, this.code, this.title, this.action, rowComposer, u1.q_2.N(1));
                break;
            default:
                u1.l_2 lineComposer = (u1.l_2) composerArg;
                ((Number) changedArg).intValue();
                CheckoutScreens.ItemLine(this.navigator, this.message, this.code, this.title, this.action, lineComposer, u1.q_2.N(1));
                break;
        }
        return unit;
    }
}

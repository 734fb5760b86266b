/*
 * Defers a refund request: each no-argument invoke builds a fresh RequestRefund from the three
 * stored strings in first, second, third order, hands it to the callback and returns the value
 * held in a0_2.a.
 */
package app.ui;

import app.orders2.RequestRefund;

import kotlin.jvm.functions.Function1;

import rx.a0_2;

public final class CallbackWithTriple implements kotlin.jvm.functions.Function0 {
    public final Function1 callback;
    public final String first;
    public final String second;
    public final String third;
    public final int variant;

    /**
     * The parameter order differs from the field order: variant comes first and callback last.
     */
    public CallbackWithTriple(int variant, String first, String second, String third, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object unit = a0_2.a;
        // Every variant value, 0 included, sends an identical RequestRefund.
        switch (i) {
            case 0:
                this.callback.invoke(new RequestRefund(this.first, this.second, this.third));
                return unit;
            default:
                this.callback.invoke(new RequestRefund(this.first, this.second, this.third));
                return unit;
        }
    }
}

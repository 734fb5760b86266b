/*
 * Defers one of two ShopPayModule.Companion calls over a stored ShopPayArgs until invoke. The
 * selector a, not the args, decides which call runs.
 */
package com.stripe.android.shoppay.di;

import com.stripe.android.shoppay.ShopPayArgs;

// Runs one of two ShopPayModule bodies, selected by a.
public final class a_2 implements kotlin.jvm.functions.Function0 {
    /**
     * Passed unchanged on each invoke, so repeated calls use the same args object.
     */
    public final ShopPayArgs b;
    public final int a;

    public a_2(ShopPayArgs shopPayArgs, int i) {
        this.a = i;
        this.b = shopPayArgs;
    }

    @Override
    public final Object invoke() {
        // Every value of a other than 0, negatives included, takes the default branch.
        switch (a) {
            case 0:
                ShopPayArgs shopPayArgs = this.b;
                return ShopPayModule.Companion.a(shopPayArgs);
            default:
                ShopPayArgs args = this.b;
                return ShopPayModule.Companion.b(args);
        }
    }
}

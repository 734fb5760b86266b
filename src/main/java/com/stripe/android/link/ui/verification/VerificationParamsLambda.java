/*
 * Adapts three static functions that share the shape (boolean, int, Composer, int) to Function2.
 * Invoke supplies the stored flag and number and passes in the two call arguments, cast to
 * Composer and unboxed from Integer.
 */
package com.stripe.android.link.ui.verification;

import com.stripe.android.paymentsheet.utils.ComposeUtilsKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class VerificationParamsLambda implements Function2 {
    public final int id;
    public final boolean flag;
    public final int number;

    /**
     * Takes number first, unlike the field order, so callers must pass (number, id, flag).
     */
    public VerificationParamsLambda(int number, int id, boolean flag) {
        this.id = id;
        this.flag = flag;
        this.number = number;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Integer second argument throws ClassCastException, and a null one throws
        // NullPointerException on unboxing.
        switch (this.id) {
            case 0:
                return VerificationBodyKt.e(this.flag, this.number, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ComposeUtilsKt.b(this.flag, this.number, (Composer) obj, ((Integer) obj2).intValue());
            // Any id other than 0 or 1 lands here.
            default:
                return PaymentMethodEmbeddedLayoutUIKt.c(this.flag, this.number, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

/*
 * Pairs a captured value with a case index; on invoke it hands both the value and the incoming
 * VerificationViewState to a static function and returns that function's result.
 */
package com.stripe.android.link.ui.verification;

import com.stripe.android.core.strings.ResolvableString;

import kotlin.jvm.functions.Function1;

// Updates a VerificationViewState with the captured value b; field a selects the update.
public final class j_2 implements Function1 {
    public final int a;
    public final Object b;

    public j_2(Object value, int caseIndex) {
        this.a = caseIndex;
        this.b = value;
    }

    @Override
    public final Object invoke(Object p1) {
        // Case 0 casts b to Throwable and every other index casts it to ResolvableString, so the
        // stored value must match the index or invoke throws ClassCastException.
        switch (a) {
            case 0: {
                return VerificationViewModel$startVerification$2.i((Throwable) b, (VerificationViewState) p1);
            }
            default: {
                return VerificationViewModel.b((ResolvableString) b, (VerificationViewState) p1);
            }
        }
    }
}

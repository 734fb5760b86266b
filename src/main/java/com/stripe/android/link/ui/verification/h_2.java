/*
 * Wraps one of seven static VerificationViewModel functions as a Function1 over
 * VerificationViewState. The case index in a, fixed at construction, chooses which function
 * receives the state; that function's result is returned.
 */
package com.stripe.android.link.ui.verification;

import kotlin.jvm.functions.Function1;

// Maps a VerificationViewState through the VerificationViewModel function chosen by field a.
public final class h_2 implements Function1 {
    public final int a;

    public h_2(int caseIndex) {
        this.a = caseIndex;
    }

    @Override
    public final Object invoke(Object p1) {
        // Indices 0 to 5 map to d, h, c, e, f and g in that order; any other index, negative ones
        // included, falls through to a. The argument must be a VerificationViewState or the cast
        // throws.
        switch (this.a) {
            case 0: {
                return VerificationViewModel.d((VerificationViewState) p1);
            }
            case 1: {
                return VerificationViewModel.h((VerificationViewState) p1);
            }
            case 2: {
                return VerificationViewModel.c((VerificationViewState) p1);
            }
            case 3: {
                return VerificationViewModel.e((VerificationViewState) p1);
            }
            case 4: {
                return VerificationViewModel.f((VerificationViewState) p1);
            }
            case 5: {
                return VerificationViewModel.g((VerificationViewState) p1);
            }
        }
        return VerificationViewModel.a((VerificationViewState) p1);
    }
}

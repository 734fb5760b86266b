/*
 * Holds a single integer that picks which of seventeen no-argument static calls to forward to when
 * invoked as a Function0. Ids 0–5 go to the VerificationBody singleton holder, 6–11 to the
 * VerificationDialog holder, and 12–16 plus every other value to the VerificationScreen holder.
 * Whatever the chosen call returns is handed back unchanged.
 */
package com.stripe.android.link.ui.verification;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonsLambda implements Function0 {
    /**
     * Fixed at construction and read on every invoke, so one instance always forwards to the same
     * target.
     */
    public final int id;

    public ComposableSingletonsLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // The id order does not follow the letter order of the called methods: for example, id 3
        // calls a() while id 0 calls f().
        switch (this.id) {
            case 0:
                return ComposableSingletons$VerificationBodyKt$3.f();
            case 1:
                return ComposableSingletons$VerificationBodyKt$3.e();
            case 2:
                return ComposableSingletons$VerificationBodyKt$3.c();
            case 3:
                return ComposableSingletons$VerificationBodyKt$3.a();
            case 4:
                return ComposableSingletons$VerificationBodyKt$3.g();
            case 5:
                return ComposableSingletons$VerificationBodyKt$3.h();
            case 6:
                return ComposableSingletons$VerificationDialogKt$1.g();
            case 7:
                return ComposableSingletons$VerificationDialogKt$1.c();
            case 8:
                return ComposableSingletons$VerificationDialogKt$1.a();
            case 9:
                return ComposableSingletons$VerificationDialogKt$1.e();
            case 10:
                return ComposableSingletons$VerificationDialogKt$1.h();
            case 11:
                return ComposableSingletons$VerificationDialogKt$1.f();
            case 12:
                return ComposableSingletons$VerificationScreenKt$1.c();
            case 13:
                return ComposableSingletons$VerificationScreenKt$1.e();
            case 14:
                return ComposableSingletons$VerificationScreenKt$1.a();
            case 15:
                return ComposableSingletons$VerificationScreenKt$1.g();
            case 16:
                return ComposableSingletons$VerificationScreenKt$1.h();
            // Catches id 17 and also any negative or larger id, so an out-of-range id never throws
            // and ends up at the VerificationScreen holder's f().
            default:
                return ComposableSingletons$VerificationScreenKt$1.f();
        }
    }
}

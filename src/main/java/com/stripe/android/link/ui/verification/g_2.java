/*
 * Captures a Modifier, a LinkAccount, two Function0 callbacks, a Function1 and an int. It forwards
 * all six in the same order, plus the Composer and Integer given to invoke, to
 * VerificationDialogKt.c when a is 0, or to VerificationDialogKt.d for any other value.
 */
package com.stripe.android.link.ui.verification;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.stripe.android.link.model.LinkAccount;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

// Merged lambda: field a selects the body run by invoke.
public final class g_2 implements Function2 {
    public final int a;
    public final Modifier b;
    public final LinkAccount c;
    public final Function0 d;
    public final Function0 y;
    public final Function1 z;
    public final int A;

    public g_2(Modifier modifier, LinkAccount account, Function0 onConfirm, Function0 onDismiss, Function1 onAction, int flags, int caseIndex) {
        this.a = caseIndex;
        this.b = modifier;
        this.c = account;
        this.d = onConfirm;
        this.y = onDismiss;
        this.z = onAction;
        this.A = flags;
    }

    @Override
	public final Object invoke(Object arg1, Object arg2) {
		// Only 0 is matched explicitly, so any other caseIndex given to the constructor takes the
		// default branch. arg1 must be a Composer and arg2 an Integer, or the casts throw
		// ClassCastException.
		switch (this.a) {
		case 0: {
			Composer composer = (Composer) arg1;
			return VerificationDialogKt.c(this.b, this.c, this.d, this.y, this.z,
					this.A, composer, (Integer) arg2);
		}
		default: {
			Composer composer = (Composer) arg1;
			return VerificationDialogKt.d(this.b, this.c, this.d, this.y, this.z,
					this.A, composer, (Integer) arg2);
		}
		}
	}
}

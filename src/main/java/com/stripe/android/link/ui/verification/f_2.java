/*
 * Holds two booleans, a Function0 and an int. On invoke it passes them, with the Composer and
 * boxed Integer it receives, to a static function chosen by the case index in a: case 0 calls
 * VerificationBodyKt.j, and every other value calls PaymentDetailsKt.g.
 */
package com.stripe.android.link.ui.verification;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.stripe.android.link.ui.wallet.PaymentDetailsKt;

import androidx.compose.runtime.Composer;

// Merged lambda: field a selects the body run by invoke.
public final class f_2 implements Function2 {
    public final int a;
    public final boolean b;
    public final boolean c;
    public final Function0 d;
    public final int y;

    /**
     * Stores the arguments unchanged; the caseIndex fixed here decides, for the object's whole
     * life, which target invoke reaches.
     */
    public f_2(boolean isExpanded, boolean isEnabled, Function0 content, int index, int caseIndex) {
        this.a = caseIndex;
        this.b = isExpanded;
        this.c = isEnabled;
        this.d = content;
        this.y = index;
    }

    @Override
	public final Object invoke(Object arg1, Object arg2) {
		switch (this.a) {
		case 0: {
			Composer composer = (Composer) arg1;
			return VerificationBodyKt.j(this.b, this.c, this.d, this.y, composer, (Integer) arg2);
		}
		default: {
			Composer composer = (Composer) arg1;
			return PaymentDetailsKt.g(this.b, this.c, this.d, this.y, composer, (Integer) arg2);
		}
		}
	}
}

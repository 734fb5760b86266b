/*
 * Captures up to three objects, a boolean and an int so that a later two-argument call can forward
 * them to one of seven static functions across customer-sheet, Link sign-up, primary-button and
 * address-autocomplete code. The constructors fill the fields in different orders. Two of them fix
 * kind at 1 or 4, and the others take kind as their last parameter, so each instance only works
 * with the branch whose casts fit what was stored. invoke reads its first argument as l_2 and its
 * second as an Integer, then dispatches on kind.
 */
package com.stripe.android.customersheet.ui;

import app.callbacks.h_2;

import com.stripe.android.core.utils.UserFacingLogger;
import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.link.ui.PrimaryButtonKt;
import com.stripe.android.link.ui.PrimaryButtonState;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.paymentsheet.addresselement.AutocompleteAppearanceContext;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.paymentsheet.addresselement.AutocompleteViewModel;

import app.ui.compose2.x_2;

import h1.b1_2;
import h1.p0_2;

import hy.a_2;
import hy.m_2;

import i2.s;

import j0.q_2;

import k3.l2_2;

import kotlin.jvm.functions.Function1;

import rx.a0_2;

import u1.l_2;

public final class CustomerSheetButtonLambda implements m_2 {
    // Selects which lambda body this instance runs.
    public final int kind;
    /**
     * Passed through unchanged in kinds 0 to 3 and as the leading argument in kind 4. In kinds 5
     * and up it is ORed with 1 before q_2.N.
     */
    public final int changed;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final Object third;

    /**
     * Kind 4 constructor: i2 becomes changed, and i3 is never stored, so it has no effect on
     * invoke.
     */
    public CustomerSheetButtonLambda(int i2, Integer num, a_2 function0, boolean z, s modifier2, int i3) {
        this.kind = 4;
        this.changed = i2;
        this.first = num;
        this.second = function0;
        this.enabled = z;
        this.third = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing happens before dispatch, so a null second argument throws NullPointerException
        // and a non-Integer throws ClassCastException for every kind.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return CustomerSheetScreenKt.h((CustomerSheetViewState.AddPaymentMethod) this.first, (Function1) this.second, (UserFacingLogger) this.third, this.enabled, this.changed, (l_2) obj, intValue);
            case 1:
                return PrimaryButtonKt.b((q_2) this.first, (PrimaryButtonState) this.second, this.enabled, (a_2) this.third, this.changed, (l_2) obj, intValue);
            case 2:
                return SignUpScreenKt.i(this.enabled, (SignUpScreenState) this.first, (a_2) this.second, (l2_2) this.third, this.changed, (l_2) obj, intValue);
            case 3:
                return AutocompleteScreenKt.e((AutocompleteViewModel) this.first, (AutocompleteAppearanceContext) this.second, (Integer) this.third, this.enabled, this.changed, (l_2) obj, intValue);
            case 4:
                l_2 composer = (l_2) obj;
                ((Integer) obj2).intValue();
                // Unlike kinds 5 and 6, this branch gives q_2.N a fixed 1 rather than changed | 1,
                // because changed is already passed as x_2.r's first argument. It returns a0_2.a
                // instead of the callee's result.
                x_2.r(this.changed, (Integer) this.first, (a_2) this.second, this.enabled, (s) this.third, composer, u1.q_2.N(1));
                return a0_2.a;
            case 5:
                l_2 composer2 = (l_2) obj;
                ((Integer) obj2).intValue();
                // changed | 1 sets the low bit whatever changed held, so changed 6 becomes 7
                // before q_2.N. The unboxed second argument is discarded here.
                p0_2.b(this.enabled, (t3.a_2) this.first, (s) this.second, (b1_2) this.third, composer2, u1.q_2.N(this.changed | 1));
                return a0_2.a;
            default:
                l_2 composer3 = (l_2) obj;
                ((Integer) obj2).intValue();
                jp.h_2.e(this.enabled, (s) this.first, (a_2) this.second, (h_2) this.third, composer3, u1.q_2.N(this.changed | 1));
                return a0_2.a;
        }
    }

    /**
     * Kind 1 constructor: the fields line up with PrimaryButtonKt.b's parameters, with the a_2
     * callback kept in third and the int in changed.
     */
    public CustomerSheetButtonLambda(q_2 welcomeSection, PrimaryButtonState primaryButtonState, boolean z, a_2 function0, int i2) {
        this.kind = 1;
        this.first = welcomeSection;
        this.second = primaryButtonState;
        this.enabled = z;
        this.third = function0;
        this.changed = i2;
    }

    /**
     * The caller-supplied i3 becomes kind, so it must name a branch whose casts fit obj, obj2 and
     * obj3. For example, kind 3 expects an AutocompleteViewModel, an AutocompleteAppearanceContext
     * and an Integer, in that order.
     */
    public CustomerSheetButtonLambda(Object obj, Object obj2, Object obj3, boolean z, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.enabled = z;
        this.changed = i2;
    }

    /**
     * Puts the boolean first, which keeps this overload's signature distinct from the one above.
     * Kind 2 and kinds 5 and up read first, second and third as the types their callee needs.
     */
    public CustomerSheetButtonLambda(boolean z, Object obj, Object obj2, Object obj3, int i2, int i3) {
        this.kind = i3;
        this.enabled = z;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = i2;
    }
}

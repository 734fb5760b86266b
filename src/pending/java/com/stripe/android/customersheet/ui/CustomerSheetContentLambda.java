/*
 * Captures up to five objects, a boolean and two ints so that a later two-argument call can invoke
 * one of five static functions for the customer sheet, payment-method forms, the embedded vertical
 * layout, menus and one more composable. Three constructors place values into the shared fields in
 * different slots. invoke casts the fields back according to kind, so an instance works only with
 * the kind its constructor set. The first invoke argument is cast to l_2, and the second is
 * unboxed as an Integer.
 */
package com.stripe.android.customersheet.ui;

import com.stripe.android.core.utils.UserFacingLogger;
import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.paymentsheet.ui.PaymentMethodFormKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.ui.core.elements.menu.MenuKt;
import com.stripe.android.uicore.image.StripeImageLoader;

import hy.a_2;
import hy.m_2;
import hy.n;

import i2.s;

import j0.o1_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.ui6.q1_2;
import app.ui6.r3_2;

import p2.r0_2;

import rx.a0_2;

import u1.l_2;
import u1.q_2;

public final class CustomerSheetContentLambda implements m_2 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final Object first;
    public final boolean enabled;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changed;
    public final int defaults;

    /**
     * Kind 0 constructor: the fields follow CustomerSheetScreenKt.b's parameter order, with the
     * view state in first and the logger in fifth.
     */
    public CustomerSheetContentLambda(CustomerSheetViewState customerSheetViewState, boolean z, s modifier2, Function1 function1, Function1 function12, UserFacingLogger userFacingLogger, int i2, int i3) {
        this.kind = 0;
        this.first = customerSheetViewState;
        this.enabled = z;
        this.second = modifier2;
        this.third = function1;
        this.fourth = function12;
        this.fifth = userFacingLogger;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return CustomerSheetScreenKt.b((CustomerSheetViewState) this.first, this.enabled, (s) this.second, (Function1) this.third, (Function1) this.fourth, (UserFacingLogger) this.fifth, this.changed, this.defaults, (l_2) obj, intValue);
            case 1:
                // Reads first as the String and fourth as the FormArguments, which matches how the
                // kind 1 constructor stores them rather than the positional order the other
                // branches use.
                return PaymentMethodFormKt.a((String) this.first, (FormArguments) this.fourth, this.enabled, (Function1) this.third, (List) this.fifth, (s) this.second, this.changed, this.defaults, (l_2) obj, intValue);
            case 2:
                return PaymentMethodEmbeddedLayoutUIKt.p((List) this.first, (PaymentMethodVerticalLayoutInteractor.Selection) this.second, this.enabled, (StripeImageLoader) this.third, (PaymentSheet.Appearance.Embedded) this.fourth, (m_2) this.fifth, this.changed, this.defaults, (l_2) obj, intValue);
            case 3:
                return MenuKt.a((a_2) this.first, (s) this.second, this.enabled, (o1_2) this.third, (h0.l_2) this.fourth, (n) this.fifth, this.changed, this.defaults, (l_2) obj, intValue);
            default:
                // Kinds 4 and up land here. The unboxed value is discarded, changed is ORed with 1
                // and passed through q_2.N, defaults goes through unchanged, and a0_2.a is
                // returned.
                l_2 composer = (l_2) obj;
                ((Integer) obj2).intValue();
                r3_2.g((a_2) this.first, (s) this.second, this.enabled, (q1_2) this.third, (r0_2) this.fourth, (m_2) this.fifth, composer, q_2.N(this.changed | 1), this.defaults);
                return a0_2.a;
        }
    }

    /**
     * i4 becomes kind. fifth holds the rx.e_2 value, which branches 2, 3 and the default later
     * cast to m_2 or n, so the value passed must also be of that type.
     */
    public CustomerSheetContentLambda(Object obj, Object obj2, boolean z, Object obj3, Object obj4, rx.e_2 e_2Var, int i2, int i3, int i4) {
        this.kind = i4;
        this.first = obj;
        this.second = obj2;
        this.enabled = z;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = e_2Var;
        this.changed = i2;
        this.defaults = i3;
    }

    /**
     * Stores the String, FormArguments, List and modifier in first, fourth, fifth and second, the
     * layout that case 1 reads back.
     */
    public CustomerSheetContentLambda(String str, FormArguments formArguments, boolean z, Function1 function1, List list, s modifier2, int i2, int i3) {
        this.kind = 1;
        this.first = str;
        this.fourth = formArguments;
        this.enabled = z;
        this.third = function1;
        this.fifth = list;
        this.second = modifier2;
        this.changed = i2;
        this.defaults = i3;
    }
}

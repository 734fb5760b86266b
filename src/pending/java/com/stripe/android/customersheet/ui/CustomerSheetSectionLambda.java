/*
 * Keeps one payload object, a second object named modifier and two ints so that a later
 * two-argument call can run one of thirteen section-level functions. These range from the customer
 * sheet's update screen to Link theming, loading, polling, Google Pay and mandate text. kind,
 * fixed at construction, chooses the function and decides which types first and modifier are cast
 * to. Both constructors take changed, defaults and kind as their three leading ints; they differ
 * only in the order of the two objects.
 */
package com.stripe.android.customersheet.ui;

import app.callbacks.h_2;

import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.link.LinkAppearance;
import com.stripe.android.link.theme.ColorKt;
import com.stripe.android.link.theme.ThemeKt;
import com.stripe.android.link.ui.LinkLoadingScreenKt;
import com.stripe.android.link.ui.ScrollableTopLevelColumnKt;
import com.stripe.android.link.ui.menu.LinkMenuItem;
import com.stripe.android.link.ui.menu.LinkMenuKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingViewModel;
import com.stripe.android.paymentsheet.ui.AddPaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.AddPaymentMethodKt;
import com.stripe.android.paymentsheet.ui.GooglePayButtonKt;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;
import com.stripe.android.ui.core.elements.AuBecsDebitMandateElementUIKt;
import com.stripe.android.ui.core.elements.AuBecsDebitMandateTextElement;
import com.stripe.android.ui.core.elements.MandateTextElement;
import com.stripe.android.ui.core.elements.MandateTextUIKt;
import com.stripe.android.uicore.SectionStyle;

import app.ui.compose2.x_2;

import hy.a_2;
import hy.m_2;
import hy.n;

import i2.s;

import i4.f_2;

import rx.a0_2;

import u1.l_2;
import u1.q_2;

public final class CustomerSheetSectionLambda implements m_2 {
    // Selects which lambda body this instance runs.
    public final int kind;
    /**
     * Despite its name, this is cast to m_2 in kinds 1 and 2 and to h_2 in kind 11, and to s in
     * every other branch.
     */
    public final Object modifier;
    public final Object first;
    public final int changed;
    public final int defaults;

    /**
     * Types the modifier as s, which fits the branches that cast modifier to s. The payload goes
     * in last.
     */
    public CustomerSheetSectionLambda(int i2, int i3, int i4, s modifier2, Object obj) {
        this.kind = i4;
        this.modifier = modifier2;
        this.first = obj;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxed before dispatch, so a null or non-Integer second argument fails for every kind.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return CustomerSheetScreenKt.c((CustomerSheetViewState.UpdatePaymentMethod) this.first, (s) this.modifier, this.changed, this.defaults, (l_2) obj, intValue);
            case 1:
                return ColorKt.a((SectionStyle) this.first, (m_2) this.modifier, this.changed, this.defaults, (l_2) obj, intValue);
            case 2:
                return ThemeKt.c((LinkAppearance) this.first, (m_2) this.modifier, this.changed, this.defaults, (l_2) obj, intValue);
            case 3:
                return LinkLoadingScreenKt.a((s) this.modifier, (f_2) this.first, this.changed, this.defaults, (l_2) obj, intValue);
            case 4:
                return ScrollableTopLevelColumnKt.a((s) this.modifier, (n) this.first, this.changed, this.defaults, (l_2) obj, intValue);
            case 5:
                return PollingScreenKt.a((PollingViewModel) this.first, (s) this.modifier, this.changed, this.defaults, (l_2) obj, intValue);
            case 6:
                return AddPaymentMethodKt.d((AddPaymentMethodInteractor) this.first, (s) this.modifier, this.changed, this.defaults, (l_2) obj, intValue);
            case 7:
                return GooglePayButtonKt.h((s) this.modifier, (PrimaryButton.State) this.first, this.changed, this.defaults, (l_2) obj, intValue);
            case 8:
                return PaymentMethodVerticalLayoutUIKt.f((PaymentMethodVerticalLayoutInteractor) this.first, (s) this.modifier, this.changed, this.defaults, (l_2) obj, intValue);
            case 9:
                return AuBecsDebitMandateElementUIKt.a((AuBecsDebitMandateTextElement) this.first, (s) this.modifier, this.changed, this.defaults, (l_2) obj, intValue);
            case 10:
                return MandateTextUIKt.a((MandateTextElement) this.first, (s) this.modifier, this.changed, this.defaults, (l_2) obj, intValue);
            case 11:
                l_2 composer = (l_2) obj;
                ((Integer) obj2).intValue();
                // Kind 11 ignores the unboxed value, ORs 1 into changed for q_2.N, passes defaults
                // as is, and returns a0_2.a rather than a callee result.
                x_2.i((a_2) this.first, (h_2) this.modifier, composer, q_2.N(this.changed | 1), this.defaults);
                return a0_2.a;
            // Every kind from 12 up, and any negative kind, reaches LinkMenuKt.c.
            default:
                return LinkMenuKt.c((LinkMenuItem) this.first, (s) this.modifier, this.changed, this.defaults, (l_2) obj, intValue);
        }
    }

    /**
     * Takes the payload before modifier and leaves modifier untyped, which kinds 1, 2 and 11 need
     * because they cast it to m_2 or h_2.
     */
    public CustomerSheetSectionLambda(int i2, int i3, int i4, Object obj, Object obj2) {
        this.kind = i4;
        this.first = obj;
        this.modifier = obj2;
        this.changed = i2;
        this.defaults = i3;
    }
}

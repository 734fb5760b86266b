package com.stripe.android.link.ui.verification;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.paymentsheet.model.MandateText;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;
import com.stripe.android.paymentsheet.state.WalletsState;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.uicore.elements.OTPElement;

import hy.a_2;
import hy.m_2;

import i2.s;

import u1.l_2;

/**
 * Eight object slots are cast per id. Ids 0 and 1 read the same types in the same order, while any
 * other id reads the payment sheet types. A wrongly typed slot fails only when invoke runs, not at
 * construction.
 */
public final class VerificationStateLambda implements m_2 {
    public final int number;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final int id;

    /**
     * number and id are adjacent ints, so passing them in swapped order compiles and invokes the
     * wrong call.
     */
    public VerificationStateLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, int number, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.number = number;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer for every id, or unboxing throws.
        switch (this.id) {
            case 0:
                return VerificationBodyKt.f((VerificationViewState) this.first, (OTPElement) this.second, (a_2) this.third, (a_2) this.fourth, (a_2) this.fifth, (a_2) this.sixth, (a_2) this.seventh, (a_2) this.eighth, this.number, (l_2) obj, ((Integer) obj2).intValue());
            case 1:
                return VerificationBodyKt.c((VerificationViewState) this.first, (OTPElement) this.second, (a_2) this.third, (a_2) this.fourth, (a_2) this.fifth, (a_2) this.sixth, (a_2) this.seventh, (a_2) this.eighth, this.number, (l_2) obj, ((Integer) obj2).intValue());
            default:
                return PaymentSheetScreenKt.n((BaseSheetViewModel) this.first, (ResolvableString) this.second, (WalletsState) this.third, (WalletsProcessingState) this.fourth, (ResolvableString) this.fifth, (PaymentSheetScreen) this.sixth, (MandateText) this.seventh, (s) this.eighth, this.number, (l_2) obj, ((Integer) obj2).intValue());
        }
    }
}

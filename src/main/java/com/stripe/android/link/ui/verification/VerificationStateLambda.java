/*
 * Captures eight untyped values plus a number and an id, and exposes them as a Function2 whose
 * invoke casts each slot to the parameter type of the target chosen by id. Ids 0 and 1 go to two
 * VerificationBodyKt functions that read the slots the same way. Every other id goes to
 * PaymentSheetScreenKt.n, which reads the same eight slots as entirely different types. Because
 * the fields are Object, a value in the wrong slot is only detected at invoke time, as a
 * ClassCastException.
 */
package com.stripe.android.link.ui.verification;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.paymentsheet.model.MandateText;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;
import com.stripe.android.paymentsheet.state.WalletsState;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.uicore.elements.OTPElement;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

public final class VerificationStateLambda implements Function2 {
    public final int number;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    /**
     * Selects the branch in invoke; assigned first in the constructor but passed last.
     */
    public final int id;

    /**
     * Arguments map positionally onto first through eighth, then number, then id. A caller must
     * order them to match the branch its id selects.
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
        // Null captured values pass the casts, but a null second argument throws on intValue.
        switch (this.id) {
            case 0:
                // In branches 0 and 1, first must be a VerificationViewState, second an
                // OTPElement, and third through eighth Function0 instances.
                return VerificationBodyKt.f((VerificationViewState) this.first, (OTPElement) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.sixth, (Function0) this.seventh, (Function0) this.eighth, this.number, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return VerificationBodyKt.c((VerificationViewState) this.first, (OTPElement) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.sixth, (Function0) this.seventh, (Function0) this.eighth, this.number, (Composer) obj, ((Integer) obj2).intValue());
            // This branch expects first as a BaseSheetViewModel, second and fifth as
            // ResolvableString, third and fourth as wallet state objects, sixth as a
            // PaymentSheetScreen, seventh as MandateText and eighth as a Modifier.
            default:
                return PaymentSheetScreenKt.n((BaseSheetViewModel) this.first, (ResolvableString) this.second, (WalletsState) this.third, (WalletsProcessingState) this.fourth, (ResolvableString) this.fifth, (PaymentSheetScreen) this.sixth, (MandateText) this.seventh, (Modifier) this.eighth, this.number, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

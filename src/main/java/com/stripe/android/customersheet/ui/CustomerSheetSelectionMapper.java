/*
 * Turns a stored Function1 into another Function1. invoke casts its argument to the type the
 * chosen helper expects and passes it, with the stored function, to a static helper on
 * CustomerSheetScreenKt or CustomerSheetScreenKt$AddPaymentMethod$3. kind picks which of four
 * helpers runs.
 */
package com.stripe.android.customersheet.ui;

import com.stripe.android.lpmfoundations.luxe.SupportedPaymentMethod;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.forms.FormFieldValues;
import com.stripe.android.paymentsheet.model.PaymentSelection;

import kotlin.jvm.functions.Function1;

public final class CustomerSheetSelectionMapper implements Function1 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final Function1 function;

    public CustomerSheetSelectionMapper(Function1 function1, int i2) {
        this.kind = i2;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i2 = this.kind;
        Function1 function1 = this.function;
        // Each case casts obj to a different type, so kind must match the value the caller will
        // pass. A mismatch throws ClassCastException at invoke; for example, kind 1 given a
        // SupportedPaymentMethod fails the FormFieldValues cast. Any kind other than 0 to 2 takes
        // the PaymentSelection branch.
        switch (i2) {
            case 0:
                return CustomerSheetScreenKt$AddPaymentMethod$3.a(function1, (SupportedPaymentMethod) obj);
            case 1:
                return CustomerSheetScreenKt$AddPaymentMethod$3.c(function1, (FormFieldValues) obj);
            case 2:
                return CustomerSheetScreenKt.i(function1, (DisplayableSavedPaymentMethod) obj);
            default:
                return CustomerSheetScreenKt.k(function1, (PaymentSelection) obj);
        }
    }
}

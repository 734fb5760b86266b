// Stand-in for the Stripe Android SDK's customer sheet screen lambdas (not served), as
// CustomerSheetActionLambda and CustomerSheetSelectionMapper call them: each hands its view action to the handler.
package com.stripe.android.customersheet.ui;

import com.stripe.android.lpmfoundations.luxe.SupportedPaymentMethod;
import com.stripe.android.paymentsheet.forms.FormFieldValues;

import kotlin.jvm.functions.Function1;

final class CustomerSheetScreenKt$CustomerSheetScreen$5 {
    static Object a(Function1 handler) {
        return handler.invoke(CustomerSheetViewAction.OnDismissed.INSTANCE);
    }

    static Object c(Function1 handler) {
        return handler.invoke(CustomerSheetViewAction.OnBackPressed.INSTANCE);
    }
}

final class CustomerSheetScreenKt$AddPaymentMethod$3 {
    static Object a(Function1 handler, SupportedPaymentMethod paymentMethod) {
        return handler.invoke(new CustomerSheetViewAction.OnAddPaymentMethodItemChanged(paymentMethod));
    }

    static Object c(Function1 handler, FormFieldValues values) {
        return handler.invoke(new CustomerSheetViewAction.OnFormFieldValuesCompleted(values));
    }
}

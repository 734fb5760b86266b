/*
 * Wraps one Function1 as a no-argument Function0: invoke hands the stored function to one of seven
 * static helpers on CustomerSheetScreenKt or CustomerSheetScreenKt$CustomerSheetScreen$5, picked
 * by kind, and returns what that helper returns.
 */
package com.stripe.android.customersheet.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class CustomerSheetActionLambda implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final Function1 function;

    public CustomerSheetActionLambda(Function1 function1, int i2) {
        this.kind = i2;
        this.function = function1;
    }

    @Override
    public final Object invoke() {
        int i2 = this.kind;
        Function1 function1 = this.function;
        switch (i2) {
            case 0:
                return CustomerSheetScreenKt$CustomerSheetScreen$5.a(function1);
            case 1:
                return CustomerSheetScreenKt$CustomerSheetScreen$5.c(function1);
            case 2:
                return CustomerSheetScreenKt.j(function1);
            case 3:
                return CustomerSheetScreenKt.m(function1);
            case 4:
                return CustomerSheetScreenKt.f(function1);
            case 5:
                return CustomerSheetScreenKt.a(function1);
            // Any kind outside 0 to 5, including a negative one, falls through to g, so an
            // unexpected value still runs a helper instead of failing.
            default:
                return CustomerSheetScreenKt.g(function1);
        }
    }
}

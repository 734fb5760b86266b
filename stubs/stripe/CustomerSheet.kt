// Stand-in for the Stripe Android SDK's customer sheet screen (not served), as the merged lambdas
// com.stripe.android.customersheet.ui.CustomerSheetActionLambda and CustomerSheetSelectionMapper call it: each
// callback of the screen hands its view action to the sheet's handler. No customer sheet is ever shown.
package com.stripe.android.customersheet.ui

import com.stripe.android.lpmfoundations.luxe.SupportedPaymentMethod
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.model.PaymentSelection

/** The sheet's view actions that its buttons and rows send. */
sealed class CustomerSheetViewAction {
    object OnBackPressed : CustomerSheetViewAction()
    object OnDismissed : CustomerSheetViewAction()
    object OnEditPressed : CustomerSheetViewAction()
    object OnAddCardPressed : CustomerSheetViewAction()
    object OnPrimaryButtonPressed : CustomerSheetViewAction()
    class OnModifyItem(val paymentMethod: DisplayableSavedPaymentMethod) : CustomerSheetViewAction()
    class OnItemSelected(val selection: PaymentSelection) : CustomerSheetViewAction()
    class OnAddPaymentMethodItemChanged(val paymentMethod: SupportedPaymentMethod) : CustomerSheetViewAction()
    class OnFormFieldValuesCompleted(val values: Any?) : CustomerSheetViewAction()
}

object CustomerSheetScreenKt {
    @JvmStatic fun a(handler: (Any?) -> Any?) = handler(CustomerSheetViewAction.OnAddCardPressed)
    @JvmStatic fun f(handler: (Any?) -> Any?) = handler(CustomerSheetViewAction.OnEditPressed)
    @JvmStatic fun g(handler: (Any?) -> Any?) = handler(CustomerSheetViewAction.OnPrimaryButtonPressed)
    @JvmStatic fun j(handler: (Any?) -> Any?) = handler(CustomerSheetViewAction.OnBackPressed)
    @JvmStatic fun m(handler: (Any?) -> Any?) = handler(CustomerSheetViewAction.OnDismissed)
    @JvmStatic fun i(handler: (Any?) -> Any?, paymentMethod: DisplayableSavedPaymentMethod) =
        handler(CustomerSheetViewAction.OnModifyItem(paymentMethod))
    @JvmStatic fun k(handler: (Any?) -> Any?, selection: PaymentSelection) = handler(CustomerSheetViewAction.OnItemSelected(selection))
}

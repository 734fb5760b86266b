// Stand-in for the Stripe Android SDK's payment sheet helpers (not served), as the merged lambda
// com.stripe.android.paymentelement.embedded.b_2 calls them. No payment sheet is shown and no payment method is ever
// saved, so each reads only what it is given.
package com.stripe.android.paymentsheet

import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.model.PaymentSheetViewState
import com.stripe.android.paymentsheet.state.CustomerState

class CustomerStateHolder {
    companion object Companion {
        @JvmStatic fun b(permissions: CustomerMetadata.Permissions): Any = permissions.canRemovePaymentMethods
        @JvmStatic fun c(customer: CustomerState): Any = customer.paymentMethods
        fun a(metadata: PaymentMethodMetadata): Any? = null
    }
}

class DefaultFormHelper {
    companion object Companion {
        fun d(selection: PaymentSelection): Any = selection
    }
}

/** Checks a payment method against a deferred intent: its id and type. */
object DeferredIntentValidator {
    @JvmStatic fun a(method: PaymentMethod): Any? = method.id
    @JvmStatic fun b(method: PaymentMethod): Any? = method.type
    @JvmStatic fun c(method: PaymentMethod): Any = method.id != null
    @JvmStatic fun d(method: PaymentMethod): Any = method.type != null
    @JvmStatic fun e(method: PaymentMethod): Any = method
}

class PaymentSheetViewModel {
    companion object {
        @JvmStatic fun g(state: ConfirmationHandler.State): Any = state.isProcessing
        @JvmStatic fun h(state: PaymentSheetViewState): Any = state.isProcessing
    }
}

class SavedPaymentMethodMutator {
    companion object {
        @JvmStatic fun c(method: PaymentMethod): Any? = method.id
        @JvmStatic fun g(metadata: PaymentMethodMetadata): Any = false
        @JvmStatic fun h(metadata: PaymentMethodMetadata): Any = false
    }
}

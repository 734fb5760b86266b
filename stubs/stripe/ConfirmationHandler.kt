// Stand-in for the Stripe Android SDK's payment element confirmation handler and the embedded form's registrar (not
// served), as DefaultFormActivityConfirmationHandlerRegistrar_Factory builds them: nothing is ever confirmed.
package com.stripe.android.paymentelement.confirmation

interface ConfirmationHandler {
    /** The handler's state: idle unless a confirmation is running (never here). */
    open class State(val isProcessing: Boolean = false)
}

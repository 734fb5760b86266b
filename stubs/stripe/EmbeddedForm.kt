// Stand-in for the Stripe Android SDK's embedded form state (not served), as com.stripe.android.paymentelement.embedded.b_2
// reads it: whether the form is processing.
package com.stripe.android.paymentelement.embedded.form

class FormActivityStateHelper {
    class State(val isProcessing: Boolean = false)
}

object EmbeddedFormInteractorFactory {
    @JvmStatic fun a(state: FormActivityStateHelper.State): Any = state.isProcessing
}

// Stand-in for the Stripe Android SDK's payment flow controller (not served), as
// com.stripe.android.paymentelement.embedded.b_2 calls it: the selection a flow state holds.
package com.stripe.android.paymentsheet.flowcontroller

import com.stripe.android.paymentsheet.model.PaymentSelection

class DefaultFlowController {
    class State(val selection: PaymentSelection?)

    companion object {
        @JvmStatic fun g(state: State): Any? = state.selection
    }
}

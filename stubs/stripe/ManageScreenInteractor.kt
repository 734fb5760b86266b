// Stand-in for the Stripe Android SDK's vertical-mode manage screen interactor (not served), as
// app.assetview.ActionDispatcher kind 6 calls it: the saved payment methods it shows (none are ever saved here).
package com.stripe.android.paymentsheet.verticalmode

class DefaultManageScreenInteractor {
    var paymentMethods: List<*> = emptyList<Any>()

    companion object {
        fun a(interactor: DefaultManageScreenInteractor, paymentMethods: List<*>, currentSelection: String) {
            interactor.paymentMethods = paymentMethods
        }
    }
}

/** The manage screen's interactor and its state: the saved payment methods shown (none here). */
interface ManageScreenInteractor {
    class State(val paymentMethods: List<*> = emptyList<Any>())
}

// Stand-in for the Stripe Android SDK's embedded manage screen navigator (not served), as
// com.stripe.android.paymentelement.embedded.b_2 calls it: the screen shown and the saved methods listed on it.
package com.stripe.android.paymentelement.embedded.manage

import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor

class ManageNavigator {
    sealed class Screen {
        class All : Screen() {
            companion object {
                @JvmStatic fun m(state: ManageScreenInteractor.State): Any = state.paymentMethods
            }
        }
    }

    companion object {
        @JvmStatic fun a(screen: Screen): Any = screen is Screen.All
    }
}

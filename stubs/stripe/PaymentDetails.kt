// Stand-in for the Stripe Android SDK's Link wallet payment details row (not served), as
// com.stripe.android.link.ui.verification.f_2 calls it: draws nothing (Link is never offered).
package com.stripe.android.link.ui.wallet

import androidx.compose.runtime.Composer

object PaymentDetailsKt {
    @JvmStatic
    fun g(isExpanded: Boolean, isEnabled: Boolean, content: () -> Any?, index: Int, composer: Composer, changed: Int?): Any = Unit
}

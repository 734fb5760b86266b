// Stand-in for the Stripe Android SDK's embedded payment method layout (not served), as
// com.stripe.android.link.ui.verification.VerificationParamsLambda calls it: draws nothing.
package com.stripe.android.paymentsheet.verticalmode

import androidx.compose.runtime.Composer

object PaymentMethodEmbeddedLayoutUIKt {
    @JvmStatic
    fun c(flag: Boolean, number: Int, composer: Composer, changed: Int): Any = Unit
}

// Stand-in for the Stripe Android SDK's payment sheet compose helpers and embedded layout (not served), as
// com.stripe.android.link.ui.verification.VerificationParamsLambda calls them: they draw nothing.
package com.stripe.android.paymentsheet.utils

import androidx.compose.runtime.Composer

object ComposeUtilsKt {
    @JvmStatic
    fun b(flag: Boolean, number: Int, composer: Composer, changed: Int): Any = Unit
}

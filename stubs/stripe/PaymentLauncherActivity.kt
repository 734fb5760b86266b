// Stand-in for the Stripe Android SDK's payment launcher confirmation activity (not served), as
// com.stripe.android.paymentelement.embedded.b_2 calls its back handler: a back press while a payment is confirmed
// is ignored. The activity itself is never started (PaymentLauncher answers in process).
package com.stripe.android.payments.paymentlauncher

import androidx.activity.OnBackPressedCallback

class PaymentLauncherConfirmationActivity {
    companion object {
        @JvmStatic fun l(callback: OnBackPressedCallback): Any = Unit
    }
}

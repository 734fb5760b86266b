// Stands in for the Stripe Android SDK's payment launcher
// (com.stripe.android.payments.paymentlauncher), which no registry serves in a version that has what
// the app calls. Nothing is ever paid: the launcher confirms no payment, so its callback never
// hears of a completed one.
package com.stripe.android.payments.paymentlauncher

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

interface PaymentLauncher {
    fun interface PaymentResultCallback {
        fun onPaymentResult(paymentResult: PaymentResult)
    }
}

sealed class PaymentResult {
    object Completed : PaymentResult()
    object Canceled : PaymentResult()
    class Failed(val throwable: Throwable) : PaymentResult()
}

private class UnpaidPaymentLauncher(
    val publishableKey: String,
    val stripeAccountId: String?,
    val callback: PaymentLauncher.PaymentResultCallback,
) : PaymentLauncher

@Composable
fun rememberPaymentLauncher(
    publishableKey: String,
    stripeAccountId: String?,
    callback: PaymentLauncher.PaymentResultCallback,
): PaymentLauncher = remember(publishableKey, stripeAccountId, callback) {
    UnpaidPaymentLauncher(publishableKey, stripeAccountId, callback)
}

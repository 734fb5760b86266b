// Stands in for the Stripe Android SDK's payment launcher
// (com.stripe.android.payments.paymentlauncher), which no registry serves in a version that has what
// the app calls. Nothing is ever paid: confirming a payment answers Failed (the card is declined),
// unless a test sets PaymentLauncher.testResult.
package com.stripe.android.payments.paymentlauncher

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

interface PaymentLauncher {
    fun interface PaymentResultCallback {
        fun onPaymentResult(paymentResult: PaymentResult)
    }

    /** Confirms the payment intent with its payment method; the callback hears the result. */
    fun confirm(params: com.stripe.android.model.ConfirmPaymentIntentParams)

    companion object {
        /** The result every confirmation answers; null (the default) declines the card. Only tests set it. */
        @JvmStatic
        var testResult: PaymentResult? = null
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
) : PaymentLauncher {
    override fun confirm(params: com.stripe.android.model.ConfirmPaymentIntentParams) {
        callback.onPaymentResult(PaymentLauncher.testResult ?: PaymentResult.Failed(IllegalStateException("Your card was declined.")))
    }
}

@Composable
fun rememberPaymentLauncher(
    publishableKey: String,
    stripeAccountId: String?,
    callback: PaymentLauncher.PaymentResultCallback,
): PaymentLauncher = remember(publishableKey, stripeAccountId, callback) {
    UnpaidPaymentLauncher(publishableKey, stripeAccountId, callback)
}

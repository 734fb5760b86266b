/*
 * Maps a Stripe payment launcher result onto the payment manager's state flow, setting one state
 * per outcome.
 */
package app.confirmation

import app.payment.ConfirmSuccess
import app.payment.PaymentCanceled
import app.payment.PaymentFailed
import app.payment.PaymentParamsManagerImpl
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult

class PaymentResultHandler(private val viewModel: PaymentViewModel) : PaymentLauncher.PaymentResultCallback {
    override fun onPaymentResult(paymentResult: PaymentResult) {
        // The cast throws ClassCastException if the repository is any other implementation.
        val flow = (viewModel.paymentRepository as PaymentParamsManagerImpl).stateFlow
        // A failure keeps only the exception's message, which may be null.
        when (paymentResult) {
            is PaymentResult.Completed -> flow.value = ConfirmSuccess()
            is PaymentResult.Canceled -> flow.value = PaymentCanceled
            is PaymentResult.Failed -> flow.value = PaymentFailed(paymentResult.throwable.message)
        }
    }
}

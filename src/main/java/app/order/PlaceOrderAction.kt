package app.order

import app.checkout6.CheckoutInputModel
import app.confirmation.PaymentViewModel
import app.payment.PaymentParamsManager

/**
 * The order confirmation's confirm button (kind 12): the payment intent of [checkoutInfo] is confirmed through the
 * payment launcher the screen set on the view model's payment params; its result comes back to PaymentResultHandler.
 */
class PlaceOrderAction(private val kind: Int, private val viewModel: PaymentViewModel, private val checkoutInfo: CheckoutInputModel) : () -> Unit {
    override fun invoke() {
        val payments = viewModel.paymentRepository as PaymentParamsManager
        payments.lastRequestId = checkoutInfo.paymentInfo?.paymentIntent ?: payments.lastRequestId
        payments.confirm()
    }
}

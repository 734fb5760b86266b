package app.checkout4

/**
 * Google Pay on the checkout: the actions sent to CheckoutViewModel (InitGooglePayService,
 * DispatchGooglePayPaymentDataResult, the payment recap's launch and cancel events) and the states
 * the payment recap shows ([Loading], [Cancelled], [Error], [None]). Abstract, not sealed: the
 * payment recap's events extend it from their own package.
 */
abstract class GooglePayAction {
    data object Loading : GooglePayAction()
    data object Cancelled : GooglePayAction()
    data class Error(val message: String?) : GooglePayAction()
    data object None : GooglePayAction()
}

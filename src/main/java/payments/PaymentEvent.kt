package payments

/**
 * Progress of a Google Pay payment, as GooglePayManager publishes it: idle, [Success] with the
 * payment data, cancelled by the user, or failed with the status message.
 */
sealed class PaymentEvent

data object PaymentIdle : PaymentEvent()

data object PaymentCancelled : PaymentEvent()

data class PaymentFailed(val error: String?) : PaymentEvent()

/** [Success] under the name the checkout's view model imports. */
typealias GooglePaySuccess = Success

package app.payment

import kotlinx.coroutines.flow.StateFlow

/**
 * State of the checkout's payment parameters: [CheckoutIdle], [CheckoutParamsReady] (card params
 * built), [CheckoutStarted] (Google Pay params built), [CheckoutFailed], or ConfirmSuccess.
 * Abstract, not sealed, because ConfirmSuccess is a Java class.
 */
abstract class CheckoutStateEvent

typealias CheckoutState = CheckoutStateEvent

data object CheckoutIdle : CheckoutStateEvent()

data object CheckoutParamsReady : CheckoutStateEvent()

data object CheckoutStarted : CheckoutStateEvent()

data class CheckoutFailed(val error: String?) : CheckoutStateEvent()

/**
 * Holds the payment parameters of the checkout and publishes their [state].
 */
interface CheckoutStore {
    val state: StateFlow<CheckoutState>
}

package app.dialog

import app.confirmation.DelayedActionLambda
import app.confirmation.PaymentViewModel
import app.payment.PaymentParamsManager
import app.ui.compose2.SnackBarState
import kotlinx.coroutines.launch

/**
 * The order confirmation's cancel button: the payment params and the Google Pay session are reset, [message] is
 * shown in the snack bar (on its scope, as showSnackbar suspends) and [onDismiss] leaves the screen. Every kind does
 * the same.
 */
class CancelCheckoutAction(
    private val viewModel: PaymentViewModel,
    private val snackBarState: SnackBarState,
    private val onDismiss: () -> Unit,
    private val message: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (viewModel.paymentRepository as PaymentParamsManager).reset()
        viewModel.paymentService.resetState()
        snackBarState.scope.launch(block = DelayedActionLambda(snackBarState, message, 0))
        onDismiss()
    }
}

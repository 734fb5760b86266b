/*
 * Composes the order confirmation screen and wires it to the Stripe payment flow. Each composition
 * hands the payment manager the current launcher and payment intent, then reacts to the view
 * model's state: a confirmed payment calls onBack, and a finished one resets the manager and
 * payment service, shows an error snackbar if the state has an error, and calls onDone. The back
 * press action and the scaffold share one dialogVisible flag.
 */
package app.confirmation

import app.checkout6.CheckoutInputModel
import app.checkout.ui.CheckoutCustomerInfoViewModel
import app.dialog.CancelCheckoutAction
import app.order.PlaceOrderAction
import app.store.model.AvailableStoreDomainModel
import app.ui.compose2.SnackBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.activity.compose.BackHandler
import com.bumptech.glide.e_2
import com.quarera.pelredor.cvs.R
import com.stripe.android.payments.paymentlauncher.rememberPaymentLauncher
import app.payment.PaymentParamsManagerImpl
import kotlinx.coroutines.launch

internal class PaymentSectionContent(
    private val viewModel: PaymentViewModel,
    private val scopeHolder: SnackBarState,
    private val onRetry: () -> Unit,
    private val navigator: CheckoutCustomerInfoViewModel,
    private val onBack: () -> Unit,
    private val onDone: () -> Unit
) {
    @Composable
    operator fun invoke(selectedStore: AvailableStoreDomainModel, checkoutInfo: CheckoutInputModel) {
        val paymentInfo = checkoutInfo.paymentInfo
        val error = e_2.P(currentComposer, R.string.checkout_error_message)
        val cancel = e_2.P(currentComposer, R.string.checkout_confirm_order_cancel_message)
        // Remembered so the dialog's open flag survives recomposition and the back press action
        // and scaffold see one instance.
        val dialogVisible = remember { mutableStateOf(false) }
        // The keys are the inputs the action closes over, so a new message or callback builds a
        // new action.
        val onBackPressed = remember(viewModel, scopeHolder, cancel, onRetry) {
            BackPressAction(dialogVisible, viewModel, scopeHolder, onRetry, cancel, 0)
        }
        BackHandler(onBack = onBackPressed)
        val secret = paymentInfo?.publishableKey ?: ""
        // Remembered per view model so the launcher keeps one callback across recompositions.
        val resultHandler = remember(viewModel) { PaymentResultHandler(viewModel) }
        val launcher = rememberPaymentLauncher(secret, null, resultHandler)
        // The payment manager always works with the current launcher and payment intent
        val paymentManager = viewModel.paymentRepository as PaymentParamsManagerImpl
        paymentManager.lastRequestId = paymentInfo?.paymentIntent
        paymentManager.paymentLauncher = launcher
        val current = viewModel.state.collectAsState().value
        // Evaluated on every recomposition; each branch runs its side effects once per state
        // inside an effect.
        when (current) {
            is PaymentIdle -> {}
            is PaymentConfirmed -> LaunchedEffect(current) { onBack() }
            is PaymentFinished -> {
                val showError = remember(scopeHolder, error) { DelayedActionLambda(scopeHolder, error, 1) }
                LaunchedEffect(current) {
                    // Both resets run before onDone, so whatever onDone triggers sees a reset
                    // manager and service.
                    paymentManager.reset()
                    viewModel.paymentService.resetState()
                    if (current.error != null) {
                        // The snackbar coroutine belongs to the holder's scope, not this effect,
                        // so cancelling the effect does not cut it off.
                        scopeHolder.scope.launch(block = showError)
                    }
                    onDone()
                }
            }
        }
        val onProductName = remember(navigator) { StringActionFunction(navigator, 0) }
        // Rebuilt when checkoutInfo changes, so the order placed uses the latest input.
        val onConfirm = remember(viewModel, checkoutInfo) { PlaceOrderAction(12, viewModel, checkoutInfo) }
        // Same inputs as the back press action, with kind 1 and no dialog flag.
        val onCancelOrder = remember(viewModel, scopeHolder, cancel, onRetry) {
            CancelCheckoutAction(viewModel, scopeHolder, onRetry, cancel, 1)
        }
        ConfirmOrderScaffold(Modifier, selectedStore, checkoutInfo, dialogVisible, onProductName, onConfirm, onCancelOrder)
    }
}

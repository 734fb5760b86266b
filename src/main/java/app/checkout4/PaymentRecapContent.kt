package app.checkout4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.ui.components.SnackbarController

/**
 * The body of [CheckoutPaymentRecapScreen] under its scaffold, declared nowhere: written from that call, it shows
 * the fast checkout's error of [viewModel] in the snackbar. ([onAction] and [modifier] have no use it tells of.)
 */
@Composable
fun PaymentRecapContent(viewModel: CheckoutViewModel, onAction: (CheckoutAction) -> Unit, modifier: Modifier, snackbarController: SnackbarController) {
    val state by viewModel.uiStateFlow.collectAsState()
    val error = (state as? ProductPageAction.Success)?.error
    LaunchedEffect(error) { error?.let { snackbarController.showMessage(it) } }
}

/*
 * Frames a checkout screen in a Scaffold whose snack bar host shows the messages of the given
 * SnackBarState, and sends the system back press to the exit callback.
 */
package scaffold

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.activity.compose.BackHandler
import app.checkout.ui.CheckoutCustomerInfoViewModel
import app.ui.compose2.SnackBarState

/** A checkout screen's frame: its snack bar host around [content]; back leaves the checkout flow. */
@Composable
fun CheckoutScaffold(
    viewModel: CheckoutCustomerInfoViewModel,
    snackBarState: SnackBarState,
    onExitCheckoutFlow: () -> Unit,
    content: @Composable () -> Unit,
) {
    // While this composable is in composition, back calls onExitCheckoutFlow in place of the
    // default back handling.
    BackHandler(onBack = onExitCheckoutFlow)
    // The Scaffold's inner padding goes on the Box around content, so content stays clear of the
    // space the Scaffold reserves.
    Scaffold(snackbarHost = { SnackbarHost(snackBarState.snackBarHostState) }) { padding ->
        androidx.compose.foundation.layout.Box(Modifier.padding(padding)) { content() }
    }
}

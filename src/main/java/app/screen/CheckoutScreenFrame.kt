package app.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.checkoutviewmodel.CheckoutViewModel
import app.ui.components.SnackbarController

/** A checkout screen's frame on [viewModel]'s flow: its snackbar host around [content]; back runs [onClose]. */
@Composable
fun CheckoutScaffold(viewModel: CheckoutViewModel, snackbarController: SnackbarController, onClose: () -> Unit, content: @Composable () -> Unit) {
    BackHandler(onBack = onClose)
    Scaffold(snackbarHost = { SnackbarHost(snackbarController.hostState) }) { padding ->
        Box(Modifier.padding(padding)) { content() }
    }
}

/** Calls [onResume] each time the screen's lifecycle resumes ([albums.OnResume]). */
@Composable
fun OnResume(onResume: () -> Unit) = albums.OnResume(onResume)

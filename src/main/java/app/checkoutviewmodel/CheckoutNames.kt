package app.checkoutviewmodel

import androidx.compose.runtime.ProvidableCompositionLocal
import app.ui.components.SnackbarController

/**
 * The payment recap's names for the checkout's view model and snackbar:
 * - CheckoutViewModel = app.checkout4.CheckoutViewModel (the Google Pay fast checkout's model);
 * - LocalSnackbarController = app.ui.components.LocalSnackbarController.
 */
typealias CheckoutViewModel = app.checkout4.CheckoutViewModel

val LocalSnackbarController: ProvidableCompositionLocal<SnackbarController> get() = app.ui.components.LocalSnackbarController

package com.quarera.pelredor.ui.checkout

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.analytics3.AttributionEvents
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import ui.subcompose.ScopedContentLambda
import app.checkout.ui.CheckoutCustomerInfoViewModel
import app.checkout4.CheckoutViewModel
import actions2.ActionViewModel
import app.checkout3.OrderRecapViewModel
import app.payment.PaymentParamsManager
import app.ui.screens2.IconThemeProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import permission.PermissionManager

/**
 * The checkout's host, opened from the cart and the checkout deep link. Its Google Pay client is
 * made for it (GooglePayManager.initialize), and its permission manager asks for the location on the
 * store selection (CheckoutCallback kind 1). Its content is the Compose NavHost of the checkout routes
 * (`app.checkout.CheckoutNavHost` through `UtilsKt.CheckoutRoute`, shown by the first commit's
 * AnimatedPermissionContent; app/checkout2/CheckoutContent and its location screen wait for the shared Compose names), in the app's theme.
 */
class CheckoutActivity : ComponentActivity() {

    val permissionManager: PermissionManager by inject()

    val attributionEvents: AttributionEvents by inject()

    /** The customer info, the chosen store and the pricing that the checkout's routes share. */
    val customerInfoViewModel: CheckoutCustomerInfoViewModel by viewModel()

    val checkoutViewModel: CheckoutViewModel by viewModel { parametersOf(customerInfoViewModel) }

    val orderRecapViewModel: OrderRecapViewModel by viewModel()

    val customerFormViewModel: ActionViewModel by viewModel()

    val paymentParams: PaymentParamsManager by inject()

    val orderPlacer: app.checkout.CheckoutOrderPlacer by inject()

    val storeSettings: app.pluginconfig.Settings by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionManager.register(this)
        setContent {
            IconThemeProvider {
                // The checkout route, or the location flow while the address sheet is open (ScopedContentLambda kind 1:
                // AnimatedContent of AnimatedPermissionContent).
                val navController = rememberNavController()
                val showAddressSheet = remember { mutableStateOf(false) }
                // The checkout's snack bar (customer.LocalSnackBarState), which the confirmation's messages outlive.
                Scaffold(snackbarHost = { androidx.compose.material3.SnackbarHost(customer.LocalSnackBarState.current.snackBarHostState) }) { padding ->
                    ScopedContentLambda(showAddressSheet, navController, permissionManager, attributionEvents, {}, {}, 1)
                        .invoke(padding, currentComposer, 0)
                }
            }
        }
    }
}

package app.checkout

import actions2.ActionViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.LinkAnnotation
import org.json.JSONArray
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import actions2.CustomerInfoScreen
import app.checkout4.CustomerInfoRequired
import app.checkout4.DispatchGooglePayPaymentDataResult
import app.checkout4.HomeItem
import app.checkout4.HomeSection
import app.checkout4.InitGooglePayService
import app.checkout4.ProductPageAction
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.quarera.pelredor.features.checkout.screens.paymentrecap.LaunchGooglePayFastCheckout
import app.checkout3.CouponStatus
import app.checkout5.PostCheckoutState
import app.checkout5.PostCheckoutViewModel
import app.checkout5.Success
import org.koin.androidx.compose.koinViewModel
import permission.NotificationChoice
import app.checkout3.OrderRecapViewModel
import app.checkout6.CheckoutFormatter
import app.checkout6.CheckoutInputModel
import app.checkout6.formatTotalWithTax
import app.common.countryLocale
import app.payment.CheckoutFailed
import app.payment.CheckoutParamsReady
import app.payment.PaymentParamsManager
import com.quarera.core.model.checkout.CheckoutCustomerInfoDomainModel
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.checkout.CheckoutActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.subscribe.SubscribeService
import com.quarera.core.model.subscribe.SubscribeDomainModel
import org.koin.compose.koinInject
import app.store.requestLocationJob

/**
 * The checkout's routes in a NavHost (the destinations that `NavGraphBuilderLambda` kind 0 registers; that file
 * waits for its route contents and its kind 2's home grid names): the order recap with the coupon, the customer
 * information, the payment method with the card form and the Google Pay recap, the order's confirmation, its
 * upload and the thank-you screen. Routes are the route objects' names; the moves to the confirmation and the
 * upload are the first commit's navigation callbacks (CheckoutAction kinds 1 and 2).
 */
@Composable
fun CheckoutNavHost(activity: CheckoutActivity, navController: NavHostController = rememberNavController()) {
    val flow = activity.customerInfoViewModel
    val recap = activity.orderRecapViewModel
    fun go(route: Any) = navController.navigate(route.toString())
    // Each route's screen entry is tracked once, by its AnalyticsNavigationAction kind.
    @Composable
    fun track(kind: Int) = LaunchedEffect(Unit) { AnalyticsNavigationAction(activity.attributionEvents, kind).invoke() }
    // A remembered pickup store opens the order recap; without one the store selection comes first.
    val start = if (activity.storeSettings.recentStoreIds().isEmpty()) StoresSelection.INSTANCE else OrderRecap.INSTANCE
    // The checkout's selected store (the customer form's): the one chosen, else the remembered one, as the store
    // selection loads it (its last pickup store).
    if (start == OrderRecap.INSTANCE) {
        val stores: app.store.StoreSelectionViewModel = koinViewModel(viewModelStoreOwner = activity)
        LaunchedEffect(stores) {
            val remembered = stores.uiState.first { it is app.store.RecentStores || it == app.store.StoreSelectionUiState.Empty }
            if (flow.checkoutInfoRepository == null) flow.checkoutInfoRepository = (remembered as? app.store.RecentStores)?.lastPickupStore
        }
    }
    NavHost(navController, startDestination = start.toString()) {
        composable(StoresSelection.INSTANCE.toString()) {
            track(1)
            StoresSelectionRoute(activity, {
                recap.startLoading()
                navController.navigate(OrderRecap.INSTANCE.toString()) { popUpTo(0) { inclusive = true } }
            })
        }
        // The first commit's order recap content (CheckoutNavLambda: its screen entry is AnalyticsNavigationAction kind 4,
        // its continue CheckoutOrderResultDto), under the way back to the store selection.
        composable(OrderRecap.INSTANCE.toString()) {
            val sink: analytics.renberix.MessageSink = koinInject()
            val cart: app.cart3.CartManager = koinInject()
            Column {
                TextButton(onClick = { go(StoresSelection.INSTANCE) }) { Text(stringResource(R.string.checkout_payment_recap_change_store_label)) }
                CheckoutNavLambda(flow, sink, cart, navController, activity.attributionEvents).invoke(this, it, currentComposer, 0)
            }
        }
        composable(PaymentRecap.INSTANCE.toString()) {
            track(12)
            PaymentRecapRoute(activity, recap, onCard = { go(CustomerInformation.INSTANCE) },
                onMissingInfo = { go(CustomerInformation.INSTANCE) }, onPaymentReady = { CheckoutAction(navController, 1).invoke() })
        }
        composable(CustomerInformation.INSTANCE.toString()) {
            val subscribe: SubscribeService = koinInject()
            CustomerInfoScreen(flow, activity.customerFormViewModel,
                onContinueClicked = {
                    // The checkout's e-mail and phone are subscribed to the marketing messages.
                    flow.customerInfo.let { flow.viewModelScope.launch { subscribe(SubscribeDomainModel(it.email, it.phoneNumber)) } }
                    // A free order (the recap's CheckoutOrderResultDto came straight here) is placed from the form, unpaid.
                    if (flow.eventTracker?.let(CheckoutFormatter::isTotalZero) == true) CheckoutAction(navController, 2).invoke()
                    else go(PaymentMethod2.INSTANCE)
                },
                onTrackScreenEnter = { AnalyticsNavigationAction(activity.attributionEvents, 3).invoke() },
                onOpenLink = { activity.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(it))) },
                onChangeStoreClicked = { go(StoresSelection.INSTANCE) })
        }
        // The card form and the confirmation are CheckoutScreenLambda2's kinds 0 and 1 (its screen entries, and
        // CheckoutAction kinds 1 and 2 on to the confirmation and the upload).
        composable(PaymentMethod2.INSTANCE.toString()) {
            CheckoutScreenLambda2(navController, activity.attributionEvents, activity, 0).invoke(this, it, currentComposer, 0)
        }
        composable(ConfirmOrder.INSTANCE.toString()) {
            CheckoutScreenLambda2(navController, activity.attributionEvents, activity, 1).invoke(this, it, currentComposer, 0)
        }
        // The order's progress screen entry ("OrderProgress") is tracked once, at the confirmation (CheckoutScreenLambda2 kind 1).
        composable(UploadAndOrder.INSTANCE.toString()) {
            UploadAndOrderRoute(activity, recap) {
                navController.navigate(ThankYou.INSTANCE.toString()) { popUpTo(OrderRecap.INSTANCE.toString()) { inclusive = true } }
            }
        }
        composable(ThankYou.INSTANCE.toString()) { track(0); ThankYouRoute(activity) }
    }
}

/**
 * The thank-you screen: the placed order and its store, with PostCheckoutViewModel's post-order state. Its
 * [Success] asks for the notification permission unless granted; a post-order decision offers the review and rewards.
 */
@Composable
fun ThankYouRoute(activity: CheckoutActivity, postCheckout: PostCheckoutViewModel = koinViewModel()) {
    val order = remember { activity.orderPlacer.placedOrder() }
    val state by postCheckout.state.collectAsState()
    Column(Modifier.padding(16.dp).testTag("ThankYou")) {
        Text(stringResource(R.string.checkout_thank_you_title))
        order?.let {
            Text(it.id, Modifier.testTag("orderId"))
            Text("${it.store.name}, ${it.store.address.city}")
            Text("Total ${CheckoutFormatter.getCurrencySymbol(it.price.currency)}${CheckoutFormatter.formatDouble(it.price.discountedTotal ?: it.price.total)}")
        }
        when (val current = state) {
            is Success -> if (current.notificationsPermissionStatus != NotificationChoice.GRANTED) {
                LaunchedEffect(current) { activity.permissionManager.checkNotificationPermission(true) }
            }
            is PostCheckoutState.OrderReview -> {
                current.rewards.forEach { Text(it) }
                order?.let { review.ThankYouReviewPrompt(it.id) }
            }
            else -> Unit
        }
        TextButton(onClick = { FinishActivityAction(activity, 0).invoke() }) { Text(stringResource(R.string.checkout_payment_recap_continue)) }
    }
}

/**
 * The payment recap: the Google Pay fast checkout (CheckoutViewModel; Google Pay's answer with the customer's
 * info goes on to the confirmation, without it to the customer form) or the card payment after the customer form.
 */
@Composable
fun PaymentRecapRoute(activity: CheckoutActivity, recap: OrderRecapViewModel, onCard: () -> Unit, onMissingInfo: () -> Unit, onPaymentReady: () -> Unit) {
    val checkout = activity.checkoutViewModel
    val launcher = rememberLauncherForActivityResult(TaskResultContracts.GetPaymentDataResult()) {
        checkout.onEvent(DispatchGooglePayPaymentDataResult(it))
    }
    val info = (recap.uiState.collectAsState().value as? app.checkout3.OrderRecap)?.checkoutInfo
    LaunchedEffect(info) { if (info != null) checkout.onEvent(InitGooglePayService(activity, info, launcher)) }
    val state by checkout.uiStateFlow.collectAsState()
    val uriHandler = LocalUriHandler.current
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        // The first commit's recap card: the summary, the tax and what is due in store, then Google Pay or the card.
        // Its allowed methods only dress the pay button, which the stand-in draws plain.
        if (info == null) CircularProgressIndicator()
        else app.checkout4.PaymentRecapCard(checkoutInfo = info, allowedPaymentMethods = JSONArray(), onContinue = onCard,
            onGooglePayClick = { checkout.onEvent(LaunchGooglePayFastCheckout) },
            onLinkClick = { (it as? LinkAnnotation.Url)?.let { link -> uriHandler.openUri(link.url) } })
        when (val current = state) {
            CustomerInfoRequired -> LaunchedEffect(current) { checkout.uiState.value = HomeItem; onMissingInfo() }
            HomeSection -> LaunchedEffect(current) { onPaymentReady() }
            is ProductPageAction.Success -> Text(current.error ?: stringResource(R.string.checkout_error_message), Modifier.testTag("googlePayError"))
            else -> Unit
        }
    }
}

/** The photos' upload with its progress, then the order placed for pickup at the chosen store. */
@Composable
fun UploadAndOrderRoute(activity: CheckoutActivity, recap: OrderRecapViewModel, onPlaced: () -> Unit) {
    val placer = activity.orderPlacer
    val progress by placer.uploader.progress.collectAsState()
    var error by remember { mutableStateOf<String?>(null) }
    var attempt by remember { mutableStateOf(0) }
    LaunchedEffect(attempt) {
        error = null
        val info = (recap.uiState.value as? app.checkout3.OrderRecap)?.checkoutInfo
        val result = runCatching {
            placer.placeOrder(activity.customerInfoViewModel.customerInfo, recap.storeId(), info?.coupon?.code, info?.paymentInfo?.paymentIntentId)
        }.getOrElse { app.response.ApiError(app.response.UnexpectedError(it as? Exception ?: Exception(it))) }
        // PlaceOrderUseCase tracks ui_checkout_placeOrderSuccess / ui_checkout_placeOrderError itself.
        if (result is app.response.SuccessResult<*>) onPlaced() else error = result.toString()
    }
    Column(Modifier.padding(16.dp)) {
        Text("${progress.first}/${progress.second}", Modifier.testTag("uploadProgress"))
        error?.let {
            Text(stringResource(R.string.checkout_error_message), Modifier.testTag("placeOrderError"))
            Button(onClick = { attempt++ }) { Text(stringResource(R.string.checkout_network_error_state_btn_label)) }
        } ?: CircularProgressIndicator()
    }
}

/**
 * The pickup store's selection through StoreSelectionViewModel: the chosen store is remembered first of the
 * recent stores; "use my location" asks the location permission, then selects the device's city.
 */
@Composable
fun StoresSelectionRoute(activity: CheckoutActivity, onChosen: () -> Unit, viewModel: app.store.StoreSelectionViewModel = koinViewModel()) {
    val events = activity.attributionEvents
    val scope = rememberCoroutineScope()
    app.store.StoreSelectionScreen(viewModel, { activity.customerInfoViewModel.checkoutInfoRepository = it; activity.storeSettings.addRecentStore(it.storeId); onChosen() },
        StoreSelectionHandler(events, 0), StoreSelectionHandler(events, 1), StoreSelectionHandler(events, 2),
        StoreSelectionHandler(events, 3), StoreSelectionHandler(events, 4), onBack = {},
        onUseMyLocation = {
            if (activity.permissionManager.getLocationPermission(true).status != permission.LocationPermission.DENIED) {
                scope.launch { viewModel.requestLocationJob()() }
                viewModel.locationSource.checkLocationSettings(activity)
            }
        })
}

/** The order recap: the priced items, the total and the coupon field. */
@Composable
fun OrderRecapRoute(viewModel: OrderRecapViewModel, productName: (String) -> String, onContinue: (CheckoutInputModel) -> Unit) {
    val state by viewModel.uiState.collectAsState()
    val couponText = remember { mutableStateOf("") }
    var coupon by couponText
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        when (val recap = state) {
            is app.checkout3.OrderRecap -> {
                val info: CheckoutInputModel = recap.checkoutInfo
                val symbol = CheckoutFormatter.getCurrencySymbol(info.currency)
                info.detailedPrice.forEach { Text("${productName(it.productId).ifEmpty { it.productId }} x${it.quantity}  $symbol${CheckoutFormatter.formatFloat(it.total)}") }
                Text(stringResource(R.string.checkout_subtotal_label) + " $symbol" + CheckoutFormatter.formatFloat(info.total))
                Text("Total $symbol${info.formatTotalWithTax()}", Modifier.testTag("total"))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(coupon, { coupon = it }, Modifier.testTag("coupon"), label = { Text(stringResource(R.string.coupon_add)) })
                    // InputChangeAction kind 0 sends only a non-empty code; the slot shows the spinner while it is checked.
                    Button(onClick = { app.checkout3.InputChangeAction(0, { code: Any? -> viewModel.applyCoupon((code as String).trim()) }, couponText).invoke() },
                        enabled = !recap.isApplyCouponLoading, content = app.checkout3.CouponButtonSlot(recap.isApplyCouponLoading, recap.couponStatus == CouponStatus.VALID).content)
                }
                when (recap.couponStatus) {
                    CouponStatus.VALID -> Text(recap.checkoutInfo.coupon?.description ?: coupon)
                    CouponStatus.INVALID -> Text(stringResource(R.string.checkout_coupon_invalid), Modifier.testTag("couponInvalid"))
                    null -> Unit
                }
                Button(onClick = { onContinue(info) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.checkout_payment_recap_continue)) }
            }
            is app.checkout3.OrderRecapError -> Column {
                Text(stringResource(R.string.checkout_error_message))
                Button(onClick = { app.checkout3.ResetAction(viewModel, 1).invoke() }) { Text(stringResource(R.string.checkout_network_error_state_btn_label)) }
            }
            else -> CircularProgressIndicator()
        }
    }
}

/**
 * The card form: the first commit's `checkout.cardPaymentForm` (number, expiry as MMYY, security code; Pay is
 * enabled once all three pass their checks); the card's params are built for Stripe and the payment is confirmed on
 * the confirmation. Its other payment options go back to the payment recap.
 */
@Composable
fun PaymentMethodRoute(recap: OrderRecapViewModel, payments: PaymentParamsManager, onBack: () -> Unit, onPaid: () -> Unit) {
    val recapState by recap.uiState.collectAsState()
    val info = (recapState as? app.checkout3.OrderRecap)?.checkoutInfo ?: return
    val state by payments.state.collectAsState()
    androidx.compose.foundation.layout.Box {
        checkout.cardPaymentForm(info, org.json.JSONArray(), { number, expiry, cvc ->
            payments.createCardParams(number, expiry.take(2).toInt(), 2000 + expiry.takeLast(2).toInt(), cvc)
        }, onBack)
        when (val current = state) {
            is CheckoutFailed -> Text(current.error ?: stringResource(R.string.checkout_error_message), Modifier.padding(16.dp).testTag("paymentError"))
            CheckoutParamsReady -> LaunchedEffect(current) { onPaid() }
            else -> Unit
        }
    }
}

/*
 * Holds one of seven composable bodies for checkout navigation, chosen by switchCase and fed by
 * four captured values whose types depend on the case. The secondary constructors fix the case
 * number, and the casts in invoke recover the types. Every case reads the Composer from the third
 * argument, remembers callbacks keyed on what they capture, and passes them to a screen: checkout
 * screens, start screen, thank-you page, payment recap, order status, order card or order details.
 * The payment recap and order status cases also resolve a view model through Koin from the current
 * ViewModelStoreOwner and react to its collected state during composition.
 */
package app.checkout

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.datastore.core.i_2
import androidx.lifecycle.o1_2
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.analytics3.AttributionEvents
import app.coroutines.BranchSuspendLambda
import app.callbacks.ResultCallback
import app.cart3.CartManager
import app.checkout6.CheckoutInputModel
import app.checkout.paymentrecap.CheckoutViewModel
import app.checkout4.GooglePayAction
import app.checkout.paymentrecap.GooglePayCancelled
import app.checkout.paymentrecap.GooglePayCompleted
import app.checkout4.InitGooglePayService
import app.checkout.paymentrecap.PaymentRecapContent
import app.checkout3.CheckoutScreens
import app.checkout.start.CheckoutStartScreen
import actions2.CheckoutCustomerInfo
import app.checkout5.CheckoutThankYou
import app.checkout.ui.CheckoutCustomerInfoViewModel
import app.confirmation.DelayedActionLambda
import app.assetview.ActionDispatcher
import androidx.lifecycle.DispatchingFunction
import app.events.ViewModelCallback
import payments.GooglePayManager
import app.order.OrderRepository
import app.orderdetails.OrderDetailsRoute
import orders2.OrderScreen
import app.orders.OrderCard
import app.orderstatus.OrderError
import app.orderstatus.OrderState
import app.orderstatus.OrderStatusViewModel
import app.orderstatus.ui.OrderStatusContent
import app.payment.PaymentParamsManager
import permission.PermissionManager
import app.placeorder.PlaceOrderIdle
import app.store.model.AvailableStoreDomainModel
import app.theme.LocalAppColors
import app.theme.LocalSpacing
import app.ui.compose2.SnackBarState
import app.ui.SnackbarMessageLambda
import app.ui.dispatch.ActionHandler
import app.ui.screens.OrderDetailsScreen
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.google.android.gms.wallet.contract.TaskResultContracts.GetPaymentDataResult
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.features.checkout.screens.paymentrecap.PaymentRecapEvent
import com.quarera.pelredor.ui.checkout.CheckoutActivity
import com.quarera.services.order.PlaceOrderUseCase
import com.stripe.android.view.q_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

/**
 * Lambda holder for the checkout screen composables. The [switchCase] selects the body.
 */
class CheckoutScreenLambda private constructor(
    @JvmField val switchCase: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val quaternary: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Builds the order card case. The two callbacks, the controller and the events all go into the
     * one remembered select handler.
     */
    constructor(
        primary: () -> Unit,
        secondary: () -> Unit,
        tertiary: NavHostController,
        quaternary: AttributionEvents,
    ) : this(5, primary, secondary, tertiary, quaternary)

    /**
     * In this form the caller picks the case number. The captured values must already have the
     * types that case casts them to, or invoke throws ClassCastException.
     */
    constructor(
        quaternary: Any?,
        secondary: Any?,
        primary: Function<*>,
        tertiary: Any?,
        switchCase: Int,
    ) : this(switchCase, primary, secondary, tertiary, quaternary)

    /**
     * Builds the checkout screens case. The callback is passed through to the screen unchanged,
     * not remembered.
     */
    constructor(
        quaternary: AttributionEvents,
        secondary: CheckoutCustomerInfoViewModel,
        tertiary: NavHostController,
        primary: () -> Unit,
    ) : this(0, primary, secondary, tertiary, quaternary)

    /**
     * Builds the order status case. The view model is used only inside the parameters for
     * resolving OrderStatusViewModel.
     */
    constructor(
        secondary: CheckoutCustomerInfoViewModel,
        quaternary: SnackBarState,
        primary: () -> Unit,
        tertiary: () -> Unit,
    ) : this(4, primary, secondary, tertiary, quaternary)

    /**
     * Builds the checkout start case. The activity is captured only by the activity-action
     * callback.
     */
    constructor(
        secondary: CheckoutCustomerInfoViewModel,
        tertiary: NavHostController,
        quaternary: AttributionEvents,
        primary: Activity,
    ) : this(1, primary, secondary, tertiary, quaternary)

    /**
     * Builds the payment recap case. The view model is used only to build the parameters for
     * resolving CheckoutViewModel.
     */
    constructor(
        secondary: CheckoutCustomerInfoViewModel,
        quaternary: (Any?) -> Unit,
        tertiary: Modifier,
        primary: SnackBarState,
    ) : this(3, primary, secondary, tertiary, quaternary)

    /**
     * p3 is always the Composer. p1 and p2 carry the store and checkout input in the recap and
     * order status cases, and p2 carries the back-stack entry in the order details case. p4 is
     * read only by the recap case.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (switchCase) {

            0 -> {
                val attributionEvents = quaternary as AttributionEvents
                val customerInfoViewModel = secondary as CheckoutCustomerInfoViewModel
                val navController = tertiary as NavHostController
                val callback = primary as () -> Unit
                val composer = p3 as Composer
                // Each changedInstance call runs, because or does not short-circuit, so each one
                // uses up its slot. The action callback is rebuilt when any of the three captured
                // instances is replaced.
                val actionChanged = composer.changedInstance(attributionEvents) or
                    composer.changedInstance(customerInfoViewModel) or
                    composer.changedInstance(navController)
                var onAction = composer.rememberedValue()
                if (actionChanged || onAction == Composer.Empty) {
                    onAction = i_2(attributionEvents, customerInfoViewModel, navController, 1)
                    composer.updateRememberedValue(onAction)
                }
                // Five CartCallback instances differ only by index 0 to 4, and each has its own
                // remember slot. Each is rebuilt only when the events instance changes. They fill
                // CheckoutScreens' five one-argument callbacks in that same order.
                val eventsChanged0 = composer.changedInstance(attributionEvents)
                var cartCallback0 = composer.rememberedValue()
                if (eventsChanged0 || cartCallback0 == Composer.Empty) {
                    cartCallback0 = CartCallback(attributionEvents, 0)
                    composer.updateRememberedValue(cartCallback0)
                }
                val eventsChanged1 = composer.changedInstance(attributionEvents)
                var cartCallback1 = composer.rememberedValue()
                if (eventsChanged1 || cartCallback1 == Composer.Empty) {
                    cartCallback1 = CartCallback(attributionEvents, 1)
                    composer.updateRememberedValue(cartCallback1)
                }
                val eventsChanged2 = composer.changedInstance(attributionEvents)
                var cartCallback2 = composer.rememberedValue()
                if (eventsChanged2 || cartCallback2 == Composer.Empty) {
                    cartCallback2 = CartCallback(attributionEvents, 2)
                    composer.updateRememberedValue(cartCallback2)
                }
                val eventsChanged3 = composer.changedInstance(attributionEvents)
                var cartCallback3 = composer.rememberedValue()
                if (eventsChanged3 || cartCallback3 == Composer.Empty) {
                    cartCallback3 = CartCallback(attributionEvents, 3)
                    composer.updateRememberedValue(cartCallback3)
                }
                val eventsChanged4 = composer.changedInstance(attributionEvents)
                var cartCallback4 = composer.rememberedValue()
                if (eventsChanged4 || cartCallback4 == Composer.Empty) {
                    cartCallback4 = CartCallback(attributionEvents, 4)
                    composer.updateRememberedValue(cartCallback4)
                }
                val eventsChanged5 = composer.changedInstance(attributionEvents)
                var checkoutCallback = composer.rememberedValue()
                if (eventsChanged5 || checkoutCallback == Composer.Empty) {
                    checkoutCallback = CheckoutCallback(attributionEvents, 1)
                    composer.updateRememberedValue(checkoutCallback)
                }
                // The trailing 0 passes no change information, so the screen checks each argument
                // itself.
                CheckoutScreens(
                    null,
                    onAction as (Any?) -> Unit,
                    cartCallback0 as (Any?) -> Unit,
                    cartCallback1 as (Any?) -> Unit,
                    cartCallback2 as (Any?) -> Unit,
                    cartCallback3 as (Any?) -> Unit,
                    cartCallback4 as (Any?) -> Unit,
                    callback,
                    checkoutCallback as () -> Unit,
                    composer,
                    0,
                )
            }

            1 -> {
                val customerInfoViewModel = secondary as CheckoutCustomerInfoViewModel
                val navController = tertiary as NavHostController
                val attributionEvents = quaternary as AttributionEvents
                val activity = primary as Activity
                val composer = p3 as Composer
                // The dispatch callback captures both the view model and the controller, so it is
                // keyed on both. Each callback below is keyed only on the instances it captures.
                val dispatchChanged = composer.changedInstance(customerInfoViewModel) or composer.changedInstance(navController)
                var dispatch = composer.rememberedValue()
                if (dispatchChanged || dispatch == Composer.Empty) {
                    dispatch = DispatchingFunction(5, customerInfoViewModel, navController)
                    composer.updateRememberedValue(dispatch)
                }
                val eventsChanged = composer.changedInstance(attributionEvents)
                var checkoutCallback = composer.rememberedValue()
                if (eventsChanged || checkoutCallback == Composer.Empty) {
                    checkoutCallback = CheckoutCallback(attributionEvents, 3)
                    composer.updateRememberedValue(checkoutCallback)
                }
                // The activity-action callback is rebuilt when either the view model or the
                // activity instance is replaced.
                val activityChanged = composer.changedInstance(customerInfoViewModel) or composer.changedInstance(activity)
                var onActivityAction = composer.rememberedValue()
                if (activityChanged || onActivityAction == Composer.Empty) {
                    onActivityAction = o1_2(7, customerInfoViewModel, activity)
                    composer.updateRememberedValue(onActivityAction)
                }
                val navChanged = composer.changedInstance(navController)
                var navCallback = composer.rememberedValue()
                if (navChanged || navCallback == Composer.Empty) {
                    navCallback = NavControllerCallback(navController, 3)
                    composer.updateRememberedValue(navCallback)
                }
                CheckoutStartScreen(
                    null,
                    null,
                    dispatch as () -> Unit,
                    checkoutCallback as () -> Unit,
                    onActivityAction as (Any?) -> Unit,
                    navCallback as () -> Unit,
                    composer,
                    0,
                )
            }

            2 -> {
                val attributionEvents = quaternary as AttributionEvents
                val permissionManager = secondary as PermissionManager
                val callback = primary as () -> Unit
                val onClose = tertiary as () -> Unit
                val composer = p3 as Composer
                // ActionDispatcher becomes the thank-you page's two-argument callback, and the
                // CheckoutCallback with index 0 becomes its no-argument one. Both are keyed only
                // on the events instance.
                val eventsChanged = composer.changedInstance(attributionEvents)
                var dispatcher = composer.rememberedValue()
                if (eventsChanged || dispatcher == Composer.Empty) {
                    dispatcher = ActionDispatcher(attributionEvents, 2)
                    composer.updateRememberedValue(dispatcher)
                }
                val eventsChangedAgain = composer.changedInstance(attributionEvents)
                var checkoutCallback = composer.rememberedValue()
                if (eventsChangedAgain || checkoutCallback == Composer.Empty) {
                    checkoutCallback = CheckoutCallback(attributionEvents, 0)
                    composer.updateRememberedValue(checkoutCallback)
                }
                CheckoutThankYou(
                    attributionEvents,
                    permissionManager,
                    null,
                    callback,
                    dispatcher as (Any?, Any?) -> Unit,
                    checkoutCallback as () -> Unit,
                    onClose,
                    composer,
                    0,
                )
            }

            3 -> {
                val customerInfoViewModel = secondary as CheckoutCustomerInfoViewModel
                val callback = quaternary as (Any?) -> Unit
                val modifier = tertiary as Modifier
                val snackBarState = primary as SnackBarState
                // p1 and p2 are the selected store and checkout input, which key the list content
                // below. p4 is the caller's change flags, and only part of it is forwarded to
                // PaymentRecapContent.
                val selectedStore = p1 as AvailableStoreDomainModel
                val checkoutInfo = p2 as CheckoutInputModel
                val composer = p3 as Composer
                val changedFlags = p4 as Int

                // The parameters definition is remembered so the lookup gets the same object
                // across recompositions. It is rebuilt only when the customer-info view model
                // instance changes.
                val viewModelChanged = composer.changedInstance(customerInfoViewModel)
                var parameters = composer.rememberedValue()
                if (viewModelChanged || parameters == Composer.Empty) {
                    parameters = CheckoutCustomerInfo(customerInfoViewModel, 1)
                    composer.updateRememberedValue(parameters)
                }
                // The replace group wraps the lookup. With no ViewModelStoreOwner in the
                // composition, the lookup throws IllegalStateException.
                composer.startReplaceGroup(-1614864554)
                val owner = LocalViewModelStoreOwner.getCurrent(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = defaultExtras(owner)
                val koinScope = currentKoinScope(composer)
                // resolveViewModel returns the instance already held in the owner's store when one
                // exists, so recompositions reuse the same CheckoutViewModel. The parameters are
                // used only when it is first created.
                val resolved = resolveViewModel(
                    CheckoutViewModel::class,
                    owner.viewModelStore,
                    extras = extras,
                    scope = koinScope,
                    parameters = parameters as ParametersDefinition,
                )
                composer.endReplaceGroup()
                val checkoutViewModel = resolved as CheckoutViewModel

                // A new contract object is made on each pass. The remembered launcher keeps its
                // registration and uses the latest contract and result callback when a result
                // arrives.
                val result = GetPaymentDataResult()
                val checkoutViewModelChanged = composer.changedInstance(checkoutViewModel)
                var onPaymentResult = composer.rememberedValue()
                if (checkoutViewModelChanged || onPaymentResult == Composer.Empty) {
                    onPaymentResult = q_2(checkoutViewModel, 17)
                    composer.updateRememberedValue(onPaymentResult)
                }
                val paymentDataLauncher = rememberLauncherForActivityResult(
                    result,
                    onPaymentResult as (ApiTaskResult<PaymentData>) -> Unit,
                    composer,
                    0,
                )
                // LocalActivity must hold a CheckoutActivity here, or the cast throws.
                val activity = composer.consume(LocalActivity) as CheckoutActivity
                // This event is sent on every recomposition of this body, not once, each time with
                // the current activity, input and launcher.
                checkoutViewModel.onEvent(InitGooglePayService(activity, checkoutInfo, paymentDataLauncher))

                // The card payment methods are read from the Google Pay manager on first
                // composition only. The slot has no key, so the same JSONArray is reused until
                // this slot leaves the composition.
                var cardPaymentMethod = composer.rememberedValue()
                if (cardPaymentMethod == Composer.Empty) {
                    cardPaymentMethod = (checkoutViewModel.googlePayManager as GooglePayManager).cardPaymentMethod
                    composer.updateRememberedValue(cardPaymentMethod)
                }
                val cardPaymentMethods = cardPaymentMethod as JSONArray

                // Each new value of googlePayState recomposes this body and picks exactly one
                // branch below.
                val googlePayState = collectAsState(checkoutViewModel.googlePayState, composer).value as GooglePayAction

                // Each branch opens and closes a replace group with its own key, so the composer
                // can tell the branches apart when the state switches.
                when (googlePayState) {
                    is GooglePayAction.Loading -> {
                        composer.startReplaceGroup(834654219)
                        composer.endReplaceGroup()
                        // While the state is Loading, the callback receives GooglePayCompleted on
                        // every recomposition that sees this state.
                        callback.invoke(GooglePayCompleted)
                    }
                    is GooglePayAction.Cancelled -> {
                        composer.startReplaceGroup(104606812)
                        composer.endReplaceGroup()
                        // The view model is told to cancel the fast checkout before the caller
                        // receives GooglePayCancelled.
                        checkoutViewModel.onEvent(PaymentRecapEvent.CancelGooglePayFastCheckout())
                        callback.invoke(GooglePayCancelled)
                    }
                    is GooglePayAction.Error -> {
                        composer.startReplaceGroup(104807723)
                        val message = googlePayState.message
                        // The cancel event carries the message even when it is null. Only a
                        // non-null message goes on to the snackbar path in the else group.
                        checkoutViewModel.onEvent(PaymentRecapEvent.CancelGooglePayFastCheckout(message))
                        if (message == null) {
                            composer.startReplaceGroup(104972766)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(104972767)
                            val snackBarScope = snackBarState.scope
                            // changed compares with equals, so an equal message string keeps the
                            // remembered block. A different string or a different snackbar state
                            // builds a new one.
                            val messageChanged = composer.changed(snackBarState) or composer.changed(message)
                            var showMessage = composer.rememberedValue()
                            if (messageChanged || showMessage == Composer.Empty) {
                                showMessage = DelayedActionLambda(snackBarState, message, null, 4)
                                composer.updateRememberedValue(showMessage)
                            }
                            // The block is launched on the snackbar state's own scope from an
                            // effect keyed on the message, so it starts once each time this group
                            // enters the composition or the message changes.
                            LaunchedEffect(message, { snackBarScope.launch(block = showMessage as suspend CoroutineScope.() -> Unit) }, composer)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    }
                    else -> {
                        // None shows nothing. Any other GooglePayAction subtype that reaches this
                        // branch throws NoWhenBranchMatchedException after an empty group.
                        if (googlePayState != GooglePayAction.None) {
                            composer.startReplaceGroup(834652219)
                            composer.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                        composer.startReplaceGroup(105134618)
                        composer.endReplaceGroup()
                    }
                }

                // Column layout node holding the store list and the payment recap
                val columnModifier = modifier.fillMaxWidth(1.0f)
                    .background(composer.consume(LocalAppColors).background, RectangleShape)
                // The column node is created while inserting and reused otherwise. Each
                // Updater.set writes only when inserting or when the value differs from the stored
                // one.
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materialize(columnModifier)
                val factory = ComposeUiNode.Constructor
                // This node stays open until the endNode after PaymentRecapContent, so both the
                // list and the recap are children of the column.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The measure policy stacks children from the top and aligns them to the start.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeferredCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // Weight 1 with fill true gives the list all the height left after the unweighted
                // recap is measured. The recap, emitted after the list, sits below it.
                val weight = LayoutWeightElement(1.0f, true)
                val listModifier = weight.padding(composer.consume(LocalSpacing).screenPadding)
                val listArrangement = Arrangement.spacedBy(composer.consume(LocalSpacing).itemSpacing)

                // The list content is rebuilt when the store or checkout input instance is
                // replaced, or when the callback is no longer equal to the previous one.
                val listChanged = composer.changedInstance(selectedStore) or
                    composer.changed(callback) or
                    composer.changedInstance(checkoutInfo)
                var listContent = composer.rememberedValue()
                if (listChanged || listContent == Composer.Empty) {
                    listContent = i_2(selectedStore, checkoutInfo, callback, 27)
                    composer.updateRememberedValue(listContent)
                }
                LazyColumn(
                    listModifier,
                    null,
                    null,
                    false,
                    listArrangement,
                    null,
                    null,
                    false,
                    null,
                    listContent as LazyListScope.() -> Unit,
                    composer,
                    0,
                    494,
                )

                // Each of the three recap callbacks is keyed on what it captures. Two are keyed on
                // the callback by equality and one on the checkout view model by identity.
                val callbackChanged = composer.changed(callback)
                var resultCallback = composer.rememberedValue()
                if (callbackChanged || resultCallback == Composer.Empty) {
                    resultCallback = ResultCallback(callback, 11)
                    composer.updateRememberedValue(resultCallback)
                }

                val viewModelCallbackChanged = composer.changedInstance(checkoutViewModel)
                var viewModelCallback = composer.rememberedValue()
                if (viewModelCallbackChanged || viewModelCallback == Composer.Empty) {
                    viewModelCallback = ViewModelCallback(checkoutViewModel, 14)
                    composer.updateRememberedValue(viewModelCallback)
                }

                val embeddedChanged = composer.changed(callback)
                var embeddedCallback = composer.rememberedValue()
                if (embeddedChanged || embeddedCallback == Composer.Empty) {
                    embeddedCallback = com.stripe.android.paymentelement.embedded.a_2(callback, 11)
                    composer.updateRememberedValue(embeddedCallback)
                }
                PaymentRecapContent(
                    null,
                    checkoutInfo,
                    cardPaymentMethods,
                    resultCallback as () -> Unit,
                    viewModelCallback as () -> Unit,
                    embeddedCallback as (Any?) -> Unit,
                    composer,
                    changedFlags and 0x70,
                )
                // This closes the column opened by startReusableNode. Without it, later nodes
                // would be added inside this column.
                composer.endNode()
            }

            4 -> {
                val customerInfoViewModel = secondary as CheckoutCustomerInfoViewModel
                val snackBarState = quaternary as SnackBarState
                val callback = primary as () -> Unit
                val onBack = tertiary as () -> Unit
                val selectedStore = p1 as AvailableStoreDomainModel
                val checkoutInfo = p2 as CheckoutInputModel
                val composer = p3 as Composer
                // A new parameters definition is built when the checkout input, store or view
                // model instance is replaced. It matters only when the store has no
                // OrderStatusViewModel yet.
                val parametersChanged = composer.changedInstance(checkoutInfo) or
                    composer.changedInstance(selectedStore) or
                    composer.changedInstance(customerInfoViewModel)
                var parameters = composer.rememberedValue()
                if (parametersChanged || parameters == Composer.Empty) {
                    parameters = ActionHandler(checkoutInfo, selectedStore, customerInfoViewModel, 18)
                    composer.updateRememberedValue(parameters)
                }
                composer.startReplaceGroup(-1614864554)
                val owner = LocalViewModelStoreOwner.getCurrent(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = defaultExtras(owner)
                val koinScope = currentKoinScope(composer)
                val resolved = resolveViewModel(
                    OrderStatusViewModel::class,
                    owner.viewModelStore,
                    extras = extras,
                    scope = koinScope,
                    parameters = parameters as ParametersDefinition,
                )
                composer.endReplaceGroup()
                val orderStatusViewModel = resolved as OrderStatusViewModel

                // The error text is read on every pass, so it follows the current configuration's
                // resources.
                val errorMessage = stringResource(R.string.checkout_error_message, composer)
                val checkoutState = collectAsState(orderStatusViewModel.state, composer)

                // Only an OrderError state runs the group below. Any other state passes through an
                // empty group straight to the content.
                val isError = checkoutState.value as OrderState is OrderError
                if (isError) {
                    // On error, the payment params and checkout session are cleared and the
                    // place-order state is set back to PlaceOrderIdle. This happens during
                    // composition, on every pass that still sees the error.
                    composer.startReplaceGroup(185342021)
                    (orderStatusViewModel.paymentParams as PaymentParamsManager).clear()
                    orderStatusViewModel.checkoutSession.reset()
                    val orderState = (orderStatusViewModel.placeOrderUseCase as PlaceOrderUseCase).orderState
                    orderState.value = PlaceOrderIdle

                    val messageChanged = composer.changed(snackBarState) or composer.changed(errorMessage)
                    var showError = composer.rememberedValue()
                    if (messageChanged || showError == Composer.Empty) {
                        showError = SnackbarMessageLambda(snackBarState, errorMessage, null, 16)
                        composer.updateRememberedValue(showError)
                    }
                    // Keyed on Unit, the snackbar effect starts once while this error group stays
                    // in the composition. For example, the sequence error, then another state,
                    // then error again leaves and re-enters the group and launches it a second
                    // time.
                    LaunchedEffect(Unit, showError as suspend CoroutineScope.() -> Unit, composer)
                    // The callback is called directly in composition, so it runs again on each
                    // recomposition that still sees the error.
                    callback.invoke()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(185662809)
                    composer.endReplaceGroup()
                }

                // The content always receives the latest state, error or not, together with the
                // back callback.
                OrderStatusContent(null, checkoutState.value as OrderState, onBack, composer, 0)
                return Unit
            }

            5 -> {
                val callback = primary as () -> Unit
                val onBack = secondary as () -> Unit
                val navController = tertiary as NavHostController
                val attributionEvents = quaternary as AttributionEvents
                val composer = p3 as Composer
                // The select handler is rebuilt when either callback is no longer equal or when
                // the controller or events instance is replaced. Otherwise the same handler is
                // kept.
                val selectionChanged = composer.changed(callback) or
                    composer.changed(onBack) or
                    composer.changedInstance(navController) or
                    composer.changedInstance(attributionEvents)
                var onSelect = composer.rememberedValue()
                if (selectionChanged || onSelect == Composer.Empty) {
                    val created = BranchSuspendLambda(callback, onBack, navController, attributionEvents, 27)
                    composer.updateRememberedValue(created)
                    onSelect = created
                }
                OrderCard(null, null, onSelect as (Any?) -> Unit, composer, 0)
            }

            else -> {
                // Every switchCase other than 0 to 5 reaches this branch, which shows order
                // details for the route held in p2's back-stack entry.
                val repository = quaternary as OrderRepository
                val content = secondary as (Any?, Any?, Any?) -> Any?
                val extraContent = primary as (Any?, Any?, Any?) -> Any?
                val navController = tertiary as NavHostController
                val backStackEntry = p2 as NavBackStackEntry
                // toRoute reads the entry's arguments into an OrderDetailsRoute. The route is
                // compared with equals, so an equal route on a later pass keeps the remembered
                // handler.
                val route = backStackEntry.toRoute(OrderDetailsRoute::class)
                val id = route.id
                val composer = p3 as Composer
                val routeChanged = composer.changedInstance(navController) or composer.changed(route)
                var onSelect = composer.rememberedValue()
                if (routeChanged || onSelect == Composer.Empty) {
                    onSelect = OrderScreen(0, navController, route)
                    composer.updateRememberedValue(onSelect)
                }
                OrderDetailsScreen(id, null, repository, null, content, extraContent, onSelect as (Any?) -> Unit, composer, 0)
            }

        }
        // Every case except the order status case returns through here, and the result is always
        // Unit.
        return Unit
    }
}

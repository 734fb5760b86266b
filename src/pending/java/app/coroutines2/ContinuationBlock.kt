/*
 * Holds small entry points, most of which forward one action to a view model, service, fragment or
 * state holder. Several start a coroutine body such as ViewModelLoadBlock in the owner's scope
 * through launchInScope. Others set a state value, show UI, log an event or start a collection
 * job. The functions keep no state of their own, so any ordering comes from the objects passed in,
 * such as the order service's single job or the lock taken on the cache.
 */
package app.coroutines2

import app.ui.lambda.ActionSuspendLambda
import action.ActionViewModel
import actions.PendingAction
import android.view.View
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import android.widget.Toast
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.analytics3.AttributionEvents
import blocks.ViewModelLoadBlock
import catalog2.CatalogViewModel
import callbacks.CheckoutCallback
import app.orderstatus.CheckoutViewModel
import com.quarera.pelredor.app.PelreDorApp
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import com.quarera.pelredor.ui.checkout.survey.SurveyDialogFragment
import com.quarera.pelredor.ui.main.MainActivity
import com.quarera.services.order.OrderService
import app.checkout4.CustomerInfoSubmitter
import databinding.SurveyDialogBinding
import app.designer.callbacks.DesignerViewModel
import app.designer.callbacks.SyncCoroutine
import app.quantity.RaldaVoViewModel
import features.FeaturesFlagsServiceImpl
import kotlinx.coroutines.launch
import logging.logThrowable
import app.ui6.Navigator
import orders.OrderFlowBlock
import app.orders2.OrderStatusViewModel
import pending.PendingRequest
import prefs.StoredValues
import root.RootViewModel
import routing.NavigationCallback
import screen.ScreenViewModel
import startup.AppStartCallback
import app.order.StateViewModel
import textclassification.TextClassifierHolder
import util.launchInScope
import util.logError
import java.io.IOException

// Bodies of the suspend blocks that screens, view models and services launch.

suspend fun acceptLoadingState(repository: CatalogRepository): Boolean {
    // Always true; the repository argument is not read.
    return true
}

suspend fun launchAction(viewModel: ActionViewModel) {
    launchInScope(viewModel, ActionSuspendLambda(viewModel, null))
}

suspend fun completeProgress(state: MutableFloatState) {
    state.floatValue = 1.0f
}

suspend fun launchStateLoad(viewModel: StateViewModel) {
    // The same ViewModelLoadBlock class is used by launchScreenLoad, launchDiscountLoad and
    // loadOrderStatus, each with a different integer argument.
    launchInScope(viewModel, ViewModelLoadBlock(viewModel, null, 1))
}

suspend fun showCloseButton(fragment: SurveyDialogFragment) {
    // When the holder has no binding, the function returns without touching any view.
    val binding = fragment.bindingHolder.value as SurveyDialogBinding?
    if (binding != null) {
        val closeGiveFeedback = binding.closeGiveFeedback
        closeGiveFeedback.visibility = View.VISIBLE
        closeGiveFeedback.setOnClickListener(com.google.android.material.datepicker.m_2(fragment, 3))
    }
}

fun createClassificationSession(holder: TextClassifierHolder): TextClassifier {
    val context = holder.context
    val widgetType = holder.widgetType
    val manager = context.getSystemService(TextClassificationManager::class.java)
    // The ordinal picks the widget name for the classification context: 0 gives edittext, 1 gives
    // textview, and any other ordinal throws NoWhenBranchMatchedException.
    val widgetName = when (widgetType.ordinal) {
        0 -> "edittext"
        1 -> "textview"
        else -> throw NoWhenBranchMatchedException()
    }
    // Each call creates a new session and stores it on the holder before returning it, so the
    // holder keeps the last one created.
    val session = manager.createTextClassificationSession(
        TextClassificationContext.Builder(context.packageName, widgetName).build()
    )
    holder.session = session
    return session
}

suspend fun skipRequest(request: PendingRequest) {
}

suspend fun provideStoredValues(values: StoredValues): StoredValues {
    return values
}

/**
 * Requires the flags service to be a FeaturesFlagsServiceImpl; with any other implementation the
 * cast throws.
 */
suspend fun showCart(mainActivity: MainActivity) {
    (mainActivity.featuresFlagsService as FeaturesFlagsServiceImpl).cartVisibility.value = true
}

suspend fun launchScreenLoad(viewModel: ScreenViewModel) {
    launchInScope(viewModel, ViewModelLoadBlock(viewModel, null, 5))
}

fun registerStartCallback(application: PelreDorApp) {
    // Any throwable from reading analytics, building the callback or logging the event is caught
    // and logged, so it does not reach the caller.
    try {
        val analytics = application.analytics
        val callback = AppStartCallback(application, 1)
        analytics.logEvent(callback)
    } catch (e: Throwable) {
        logThrowable("safeExecute : ", e, true)
    }
}

fun observeOrders(checkoutViewModel: CheckoutViewModel) {
    val orderUseCase = checkoutViewModel.orderUseCase
    val onSuccess = com.stripe.android.view.q_2(checkoutViewModel, 22)
    val onError = CheckoutCallback(checkoutViewModel, 25)
    val service = orderUseCase as OrderService
    // Only one order collection runs at a time
    service.job?.cancel(null)
    // The new job is stored on the service so that the next call can cancel it. It runs on the
    // service's own scope and dispatcher, with both callbacks handed to OrderFlowBlock.
    service.job = service.scope.launch(
        service.dispatcher,
        block = OrderFlowBlock(service, onSuccess, onError, null, 6)
    )
}

suspend fun launchDiscountLoad(raldaVoViewModel: RaldaVoViewModel) {
    launchInScope(raldaVoViewModel, ViewModelLoadBlock(raldaVoViewModel, null, 6))
}

suspend fun submitCustomerInfo(rootViewModel: RootViewModel) {
    launchInScope(rootViewModel, CustomerInfoSubmitter(rootViewModel, null))
}

fun trackWelcomePermissionsRequest(events: AttributionEvents) {
    events.trackEvent("WelcomePermissionsRequest", null, null)
}

fun cleanUpCache(cache: p8.d_2) {
    synchronized(cache.B) {
        if (!cache.G || cache.H) return
        try {
            cache.W()
        } catch (e: IOException) {
            cache.I = true
        }

        try {
            if (cache.D >= 2000) {
                cache.k0()
            }
        } catch (e: IOException) {
            cache.J = true
            cache.E = u20.b_2.b(u20.d_2())
        }
    }
}

fun runNavigator(navigator: Navigator) {
    navigator.navigate()
}

suspend fun showPdfGenerationError(fragment: DesignerFragment) {
    // Logs first, then shows a short toast on the fragment's activity. requireActivity throws if
    // the fragment is not attached.
    logError("An error occurred on generation pdf", true)
    Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.added_to_cart_failed), Toast.LENGTH_SHORT).show()
}

suspend fun launchDesignSync(viewModel: DesignerViewModel) {
    val isEditing = viewModel.isEditing
    val dispatcher = viewModel.dispatcher
    // Both branches launch SyncCoroutine on the view model's scope and dispatcher; only the
    // integer argument differs, 0 while editing and 1 otherwise.
    if (isEditing) {
        viewModel.viewModelScope.launch(dispatcher, block = SyncCoroutine(viewModel, null, 0))
    } else {
        viewModel.viewModelScope.launch(dispatcher, block = SyncCoroutine(viewModel, null, 1))
    }
}

fun refreshCatalog(viewModel: CatalogViewModel) {
    viewModel.refresh()
}

fun runPendingAction(action: PendingAction) {
    action.invoke()
}

fun setTrue(state: MutableState<Boolean>) {
    state.value = true
}

fun notifyNavigation(callback: NavigationCallback) {
    callback.navigate()
}

suspend fun loadOrderStatus(viewModel: OrderStatusViewModel) {
    // Starts the load block through launchInScope and then calls load directly, so both are
    // triggered, in that order, on every call.
    launchInScope(viewModel, ViewModelLoadBlock(viewModel, null, 10))
    viewModel.load()
}

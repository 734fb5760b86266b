/*
 * Turns checkout-store states and Google Pay events into one ProductPageAction state, and turns UI
 * events into Google Pay calls. The two upstream flows are collected in init for the ViewModel's
 * lifetime, and both write the same uiState. On a Google Pay success, the payment JSON is parsed
 * into customer info. Complete data with a valid phone number goes to CustomerInfoSubmitter in a
 * coroutine; anything else sets CustomerInfoRequired.
 */
package app.checkout4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics3.AnalyticsEventLogger
import app.checkout.ui.CheckoutCustomerInfoViewModel
import app.checkout6.CheckoutFormatter
import app.log.CommonUtils
import app.common.countryLocale
import app.common.launchInViewModelScope
import app.flow.RemoteDataSource
import app.payment.CheckoutFailed
import app.payment.CheckoutIdle
import app.payment.CheckoutStarted
import app.payment.CheckoutStateEvent
import app.payment.PaymentParamsManager
import com.google.android.gms.wallet.PaymentData
import com.quarera.core.model.checkout.CheckoutCustomerInfoDomainModel
import com.quarera.pelredor.features.checkout.screens.paymentrecap.CancelGooglePayFastCheckout
import com.quarera.pelredor.features.checkout.screens.paymentrecap.LaunchGooglePayFastCheckout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import payments.GooglePayManager
import payments.GooglePaySuccess
import payments.PaymentCancelled
import payments.PaymentEvent
import payments.PaymentFailed
import payments.PaymentIdle

class CheckoutViewModel(
    internal val checkoutStore: PaymentParamsManager,
    private val paymentFlow: GooglePayManager,
    internal val checkoutFlowViewModel: CheckoutCustomerInfoViewModel,
    internal val customerRepository: RemoteDataSource,
    private val eventLogger: AnalyticsEventLogger,
) : ViewModel() {

    /**
     * Internal and mutable so CustomerInfoSubmitter can also set it after an upload error; the UI
     * reads the read-only uiStateFlow below. It starts at HomeItem.
     */
    internal val uiState: MutableStateFlow<ProductPageAction> = MutableStateFlow(HomeItem)
    val uiStateFlow: StateFlow<ProductPageAction> = uiState.asStateFlow()

    init {
        // Both collectors are cancelled with viewModelScope and update the same uiState, so the
        // latest emission from either source wins.
        checkoutStore.observableState.onEach { handleCheckoutState(it) }.launchIn(viewModelScope)
        paymentFlow.stateFlow.onEach { handlePaymentEvent(it) }.launchIn(viewModelScope)
    }

    private fun handleCheckoutState(event: CheckoutStateEvent) {
        when (event) {
            CheckoutStarted -> uiState.update { HomeSection }
            CheckoutIdle -> uiState.update { HomeItem }
            is CheckoutFailed -> uiState.update { ProductPageAction.Success(event.error) }
        }
    }

    private fun handlePaymentEvent(event: PaymentEvent) {
        when (event) {
            // Idle and cancelled payments both return the UI to HomeItem.
            PaymentIdle -> uiState.update { HomeItem }
            is GooglePaySuccess -> handleGooglePaySuccess(event.paymentData)
            PaymentCancelled -> uiState.update { HomeItem }
            is PaymentFailed -> uiState.update { ProductPageAction.Success(event.error) }
        }
    }

    fun onEvent(event: PosterSection) {
        // Every event is logged before dispatch, including events that only forward a result.
        eventLogger.trackEvent(event)
        // A null prepaidTotal is sent as 0, formatted by CheckoutFormatter.
        when (event) {
            is InitGooglePayService ->
                paymentFlow.initialize(
                    event.activity,
                    event.paymentDataLauncher,
                    CommonUtils.toStripeJson(event.checkoutInfo),
                    CheckoutFormatter.formatFloat(event.checkoutInfo.prepaidTotal ?: 0f),
                    event.checkoutInfo.currency,
                    true,
                )
            LaunchGooglePayFastCheckout -> paymentFlow.requestPayment()
            is CancelGooglePayFastCheckout -> {
                // Resets the checkout store and the payment manager, then sets HomeItem directly.
                checkoutStore.reset()
                paymentFlow.resetState()
                uiState.update { HomeItem }
            }
            is DispatchGooglePayPaymentDataResult ->
                paymentFlow.onTaskResult(event.taskResult)
        }
    }

    private fun handleGooglePaySuccess(paymentData: PaymentData) {
        // The JSON is parsed once, and each field below is read so that a missing key yields null
        // instead of throwing.
        val rawJson = JSONObject(paymentData.toJson())

        // optString gives an empty string for a missing key, and takeIf turns that blank value
        // into null.
        val email = runCatching {
            rawJson.optString("email").takeIf { it.isNotBlank() }
        }.getOrNull()
        val shippingJson = runCatching { rawJson.getJSONObject("shippingAddress") }.getOrNull()
        // The billing address is nested under paymentMethodData.info, and a missing level at any
        // depth gives null.
        val billingJson = runCatching {
            rawJson.getJSONObject("paymentMethodData").getJSONObject("info").getJSONObject("billingAddress")
        }.getOrNull()
        // The shipping address is preferred over the billing address
        val addressJson = shippingJson ?: billingJson

        // The name comes from whichever address was chosen above; a blank name becomes null.
        val fullName = addressJson?.optString("name")?.trim()?.takeIf { it.isNotBlank() }
        // First word is the first name, the rest the last name; a single word fills both
        val nameParts = fullName?.split("\\s+".toRegex())
        val firstName = nameParts?.firstOrNull()
        // For example, "Ana Maria Lopez" gives first "Ana" and last "Maria Lopez", while "Cher"
        // gives "Cher" for both.
        val lastName = nameParts?.let { if (it.size == 1) it[0] else it.drop(1).joinToString(" ") }
        // The phone number is looked up in the shipping address first and then in the billing
        // address, whichever address supplied the name.
        val phone = shippingJson?.optString("phoneNumber")?.takeIf { it.isNotBlank() }
            ?: billingJson?.optString("phoneNumber")?.takeIf { it.isNotBlank() }

        // Email, first name, last name and phone are all required; if any is missing, info is
        // null.
        val info = if (email != null && !firstName.isNullOrBlank() && !lastName.isNullOrBlank() && phone != null) {
            CheckoutCustomerInfoDomainModel(firstName, lastName, phone, email)
        } else {
            // Incomplete data is logged only when an email was found.
            if (email != null) {
                eventLogger.trackMissingInfo(firstName, lastName, phone, email)
            }
            null
        }

        if (info != null) {
            val countryCode = CheckoutFormatter.locale.country
            val locale = countryCode.countryLocale()
            // The country prefix is removed if present and then prepended, so a number with or
            // without the prefix ends up with exactly one.
            val fullPhone = locale.prefix() + info.phoneNumber.removePrefix(locale.prefix())
            // An invalid number is still logged, with its prefixed form, and the UI asks for
            // customer info.
            if (!locale.isValid(fullPhone)) {
                eventLogger.trackMissingInfo(info.firstName, info.lastName, fullPhone, info.email)
                uiState.update { CustomerInfoRequired }
            } else {
                val formattedPhone = locale.format(fullPhone)
                // The upload runs in a coroutine, and CustomerInfoSubmitter handles its result and
                // any later state change.
                launchInViewModelScope {
                    CustomerInfoSubmitter.submit(this@CheckoutViewModel, info, formattedPhone, paymentData)
                }
            }
        } else {
            uiState.update { CustomerInfoRequired }
        }
    }
}

package app.payment

import app.googlepay.GooglePayPaymentData
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * Holds at most one set of payment method params and publishes progress through state.
 */
class PaymentParamsManager : CheckoutStore {
    val stateFlow = MutableStateFlow<CheckoutState>(CheckoutIdle)
    override val state = stateFlow.asStateFlow()

    /** [state], as the view models read it. */
    @JvmField
    val observableState: kotlinx.coroutines.flow.StateFlow<CheckoutState> = state
    /** The payment intent's client secret that [confirm] confirms (PaymentSectionContent sets it). */
    var lastRequestId: String? = null
    private var paymentMethodParams: PaymentMethodCreateParams? = null
    var paymentLauncher: PaymentLauncher? = null

    fun createCardParams(cardNumber: String, month: Int, year: Int, cardCvc: String) {
        kotlin.runCatching {
            // Each attempt starts from idle with no params, so a failed build leaves
            // paymentMethodParams null instead of keeping earlier params.
            reset()
            val card = PaymentMethodCreateParams.Card.Builder()
                .setNumber(cardNumber)
                .setExpiryMonth(month)
                .setExpiryYear(year)
                .setCvc(cardCvc)
                .build()
            val params = PaymentMethodCreateParams.create(card)
            paymentMethodParams = params
        }.fold(
            onSuccess = {
                stateFlow.value = CheckoutParamsReady
            },
            onFailure = {
                stateFlow.value = CheckoutFailed(it.message)
            }
        )
    }

    /**
     * Success here moves to CheckoutStarted, not CheckoutParamsReady. Malformed JSON throws in the
     * JSONObject constructor and ends in CheckoutFailed.
     */
    fun createGooglePayParams(paymentData: GooglePayPaymentData) {
        kotlin.runCatching {
            reset()
            val params =
                PaymentMethodCreateParams.createFromGooglePay(JSONObject(paymentData.json))
            paymentMethodParams = params
        }.fold(
            onSuccess = {
                stateFlow.value = CheckoutStarted
            },
            onFailure = {
                stateFlow.value = CheckoutFailed(it.message)
            })
    }

    /** The Google Pay answer as the fast checkout hands it over. */
    fun createGooglePayParams(paymentData: com.google.android.gms.wallet.PaymentData) =
        createGooglePayParams(GooglePayPaymentData(paymentData.toJson()))

    /**
     * Confirms the payment intent ([clientSecret]) with the params built last, through [launcher]; its result comes
     * back to the launcher's callback (app.confirmation.PaymentResultHandler, which sets [stateFlow]). Without params
     * nothing is confirmed.
     */
    fun confirm(launcher: PaymentLauncher, clientSecret: String) {
        val params = paymentMethodParams ?: return
        paymentLauncher = launcher
        launcher.confirm(com.stripe.android.model.ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(params, clientSecret))
    }

    /** Confirms [lastRequestId] through [paymentLauncher], as the confirmation screen set them (PlaceOrderAction kind 12). */
    fun confirm() {
        confirm(paymentLauncher ?: return, lastRequestId.orEmpty())
    }

    /**
     * lastRequestId and paymentLauncher are left as they are.
     */
    fun reset() {
        stateFlow.value = CheckoutIdle
        paymentMethodParams = null
    }

}

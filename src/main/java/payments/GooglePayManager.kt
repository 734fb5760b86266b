/*
 * Drives a Google Pay card payment and publishes its outcome as PaymentEvent values. initialize
 * creates a production PaymentsClient and builds the base request JSON from the gateway
 * tokenization parameters, price, currency and billing flag. requestPayment copies that
 * configuration, adds transaction and merchant info, and hands the loadPaymentData task to the
 * activity-result launcher. onTaskResult maps the returned status onto the state flow. initialize
 * must run before requestPayment, because every lateinit field is assigned only there.
 */
package payments

import androidx.activity.result.ActivityResultLauncher
import app.analytics3.AttributionEvents
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.quarera.pelredor.ui.checkout.CheckoutActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONArray
import org.json.JSONObject

/**
 * Google Pay payment flow, exposing its progress as [PaymentEvent]s
 */
class GooglePayManager(private val scope: AttributionEvents) :
    PaymentFlow {
    /**
     * Starts idle and is set to Success, PaymentFailed or PaymentCancelled only in onTaskResult.
     * It returns to idle through initialize or resetState.
     */
    private val state = MutableStateFlow<PaymentEvent>(PaymentIdle)

    val stateFlow = state

    /**
     * Reading any of these lateinit fields before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentsClient: PaymentsClient
    private lateinit var paymentDataLauncher: ActivityResultLauncher<Task<PaymentData>>

    private lateinit var price: String
    private lateinit var currency: String

    private lateinit var googlePayBaseConfiguration: JSONObject
    private lateinit var cardPaymentMethod: JSONArray

    fun initialize(
        activity: CheckoutActivity,
        paymentDataLauncher: ActivityResultLauncher<Task<PaymentData>>,
        tokenizationParameters: JSONObject,
        price: String,
        currency: String,
        isBillingRequired: Boolean,
    ) {
        // Clears the outcome of any earlier payment before the client and JSON are rebuilt.
        state.value = PaymentIdle

        paymentsClient = Wallet.getPaymentsClient(
            activity,
            Wallet.WalletOptions.Builder()
                .setEnvironment(paymentsApiVersion)
                .build()
        )

        this.paymentDataLauncher = paymentDataLauncher
        this.price = price
        this.currency = currency
        // Gateway tokenization wraps the caller-supplied parameters object as given.
        val tokenizationSpecification = JSONObject()
            .put("type", "PAYMENT_GATEWAY")
            .put("parameters", tokenizationParameters)

        // Parses a string copy so that the tokenization and billing edits never touch the shared
        // companion template.
        val paymentMethod = JSONObject(baseCardPaymentMethod.toString())
            .put("tokenizationSpecification", tokenizationSpecification)

        if (isBillingRequired) {
            // Billing adds a MIN-format address with a required phone number inside the card
            // method's parameters object.
            paymentMethod.getJSONObject("parameters")
                .put("billingAddressRequired", true)
                .put(
                    "billingAddressParameters",
                    JSONObject()
                        .put("format", "MIN")
                        .put("phoneNumberRequired", true)
                )
        }

        // The same array instance is stored both in cardPaymentMethod and inside the base
        // configuration.
        cardPaymentMethod = JSONArray().put(paymentMethod)
        googlePayBaseConfiguration = JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
            .put("allowedPaymentMethods", cardPaymentMethod)

        // The email requirement sits at the request's top level, unlike the billing address, which
        // is per payment method.
        if (isBillingRequired) {
            googlePayBaseConfiguration.put("emailRequired", true)
        }
    }

    fun onTaskResult(taskResult: ApiTaskResult<PaymentData>) {
        // Pulls the code and the possibly null message from the task's Status.
        val (statusCode, statusMessage) = taskResult.status.run { statusCode to statusMessage }

        // Any status code not listed here leaves the current state unchanged.
        when (statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val result = taskResult.result

                // A success code that arrives without PaymentData is reported as a failure
                // carrying the status message.
                if (result != null) {
                    state.value = Success(result)
                } else {
                    state.value = PaymentFailed(statusMessage)
                }
            }

            AutoResolveHelper.RESULT_ERROR, CommonStatusCodes.INTERNAL_ERROR -> {
                state.value = PaymentFailed(statusMessage)
            }

            CommonStatusCodes.CANCELED -> {
                state.value = PaymentCancelled
            }
        }
    }

    /**
     * Initiate Google Pay payment
     */
    fun requestPayment() {
        // Price is sent as the caller's string, with status FINAL, so the sheet shows an exact
        // amount.
        val transactionInfo = JSONObject()
            .put("totalPrice", price)
            .put("totalPriceStatus", "FINAL")
            .put("currencyCode", currency)

        // Copies the stored configuration, so transaction and merchant fields are added only to
        // this request.
        val paymentDataRequestJson = JSONObject(googlePayBaseConfiguration.toString())
            .put("transactionInfo", transactionInfo)
            .put("merchantInfo", merchantInfo)

            .toString()

        val paymentDataRequest = PaymentDataRequest.fromJson(paymentDataRequestJson)
        // The completed task is handed to the launcher whatever its outcome, and the launcher
        // resolves it.
        paymentsClient.loadPaymentData(paymentDataRequest)
            .addOnCompleteListener(paymentDataLauncher::launch)
    }

    fun resetState() {
        // Returns to idle whatever the current event is.
        state.update {
            PaymentIdle
        }
    }

    companion object {
        private val allowedCardNetworks = listOf(
            "AMEX",
            "DISCOVER",
            "MASTERCARD",
            "VISA"
        )

        private val allowedAuthMethods = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")
        /**
         * Wallet environment passed to setEnvironment: production, not test.
         */
        private const val paymentsApiVersion = WalletConstants.ENVIRONMENT_PRODUCTION


        /**
         * Merchant details added to every payment request JSON.
         */
        private val merchantInfo: JSONObject = JSONObject()
            .put("merchantName", "Example Store")
            .put("merchantId", "YOUR_MERCHANT_ID")

        /**
         * Card payment method without a tokenization specification; copied for each request.
         */

    private val baseCardPaymentMethod = JSONObject()
        .put("type", "CARD")
        .put(
            "parameters",
            JSONObject()
                .put("allowedCardNetworks", JSONArray(allowedCardNetworks))
                .put("allowedAuthMethods", JSONArray(allowedAuthMethods))
        )
}
}

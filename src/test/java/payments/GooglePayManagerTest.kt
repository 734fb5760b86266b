/*
 * Runs GooglePayManager's payment flow from a CheckoutActivity. The manager is initialised with a
 * result launcher and a price, and requestPayment launches the sheet. The launcher's result comes
 * back through onTaskResult into stateFlow. PaymentsClient.testPaymentData decides whether the
 * sheet answers with payment data.
 */
package payments

import android.os.Looper
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.quarera.pelredor.ui.checkout.CheckoutActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Google Pay fast checkout from the checkout host: the sheet's answer reaches the payment state. */
@RunWith(RobolectricTestRunner::class)
class GooglePayManagerTest {

    @After
    fun tearDown() {
        // testPaymentData is static, so it is reset to keep one test's answer out of the next.
        PaymentsClient.testPaymentData = null
        stopKoin()
    }

    /** Launches Google Pay for 12.50 EUR from a checkout host, as the payment recap does; answers the state after. */
    private fun pay(): PaymentEvent {
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        val manager = GlobalContext.get().get<GooglePayManager>()
        // The registered callback forwards the sheet's result to onTaskResult, which updates
        // stateFlow.
        val launcher = activity.activityResultRegistry.register("googlePay", TaskResultContracts.GetPaymentDataResult()) {
            manager.onTaskResult(it)
        }
        manager.initialize(activity, launcher, JSONObject().put("gateway", "stripe"), "12.50", "EUR", false)
        manager.requestPayment()
        // Idling the main looper delivers the result before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        return manager.stateFlow.value
    }

    @Test
    fun googlePayUnavailableLeavesTheCheckoutUnpaid() {
        val state = pay()
        assertTrue("nothing paid: $state", state !is Success)
        // Without payment data the state stays PaymentIdle rather than becoming a failure.
        assertEquals(PaymentIdle, state)
    }

    @Test
    fun paymentDataFromTheSheetIsASuccess() {
        PaymentsClient.testPaymentData = """{"paymentMethodData":{"tokenizationData":{"token":"tok_test"}}}"""
        val state = pay()
        assertTrue(state is Success)
        assertTrue((state as Success).paymentData.toJson().contains("tok_test"))
    }
}

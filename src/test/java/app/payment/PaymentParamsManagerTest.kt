/*
 * Resolves PaymentParamsManager from Koin and walks its state through one sequence: idle, card
 * parameters ready, a failure on unparseable Google Pay data, a start on parseable data, and back
 * to idle after reset. Each step reads state.value right after the call, so every one of these
 * transitions is expected to happen synchronously.
 */
package app.payment

import app.googlepay.GooglePayPaymentData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The checkout's payment parameters, as the app resolves them from Koin. */
@RunWith(RobolectricTestRunner::class)
class PaymentParamsManagerTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun cardParamsGetReadyAndMalformedGooglePayDataFails() {
        val manager: PaymentParamsManager = GlobalContext.get().get()
        // The manager and the CheckoutStore binding are one instance, so checkout state read
        // through either of them is the same.
        assertSame(manager, GlobalContext.get().get<CheckoutStore>())
        assertSame(CheckoutIdle, manager.state.value)

        manager.createCardParams("4242424242424242", 12, 2030, "123")
        assertSame(CheckoutParamsReady, manager.state.value)

        // Data that is not JSON ends in CheckoutFailed with the parser's message.
        manager.createGooglePayParams(GooglePayPaymentData("not json"))
        assertTrue(manager.state.value is CheckoutFailed)

        // Valid JSON with an empty paymentMethodData object is enough to move the state to
        // CheckoutStarted.
        manager.createGooglePayParams(GooglePayPaymentData("""{"paymentMethodData":{}}"""))
        assertSame(CheckoutStarted, manager.state.value)

        manager.reset()
        assertEquals(CheckoutIdle, manager.state.value)
    }
}

package com.quarera.pelredor.ui.checkout

import app.cart3.CartManager
import com.quarera.pelredor.ShopBackendRule
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import storage.keyvalue.KeyValueStorage

/** The checkout from its host: CheckoutActivity's routes on the app's Koin graph and the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class CheckoutActivityTest {
    @get:Rule
    val backend = ShopBackendRule()

    @Before
    fun fillCart() = runBlocking {
        GlobalContext.get().get<CartManager>().addItem(cartPrint("a", "print-4x6", 2))
        GlobalContext.get().get<KeyValueStorage>().put("recent_stores", "store-101", String::class)
    }

    @After
    fun tearDown() {
        PaymentLauncher.testResult = null
        stopKoin()
    }

    private fun open(): Pair<CheckoutActivity, CheckoutScreens> {
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        return activity to CheckoutScreens(activity).apply { awaitUntil("the order recap") { hasTag("total") } }
    }

    @Test
    fun orderRecapPricesTheCartAtTheStoreAndRefusesAnUnknownCoupon() {
        val (_, screen) = open()
        val total = screen.texts().first { it.startsWith("Total") }
        screen.type("coupon", "NOPE")
        screen.click("Add a coupon")
        screen.awaitUntil("the refused coupon") { hasTag("couponInvalid") }
        assertEquals(total, screen.texts().first { it.startsWith("Total") })

        screen.type("coupon", "WELCOME10")
        screen.click("Add a coupon")
        screen.awaitUntil("the coupon's description") { "10% off your first order" in texts() }
        assertTrue(screen.texts().first { it.startsWith("Total") } != total)
    }

    @Test
    fun customerInformationIsCheckedThenSaved() {
        val (activity, screen) = open()
        screen.click("Continue")
        screen.awaitUntil("the customer form") { hasTag("firstName") }
        screen.type("firstName", "Ada")
        screen.type("lastName", "Lovelace")
        screen.type("phone", "2345550123")
        screen.type("email", "ada@")
        screen.click("continue")
        assertTrue("Enter a valid email address" in screen.texts())

        screen.type("email", "ada@gmial.com")
        screen.click("continue")
        screen.awaitUntil("the e-mail suggestion") { "Use it" in texts() }
        screen.click("Use it")
        screen.click("continue")
        screen.awaitUntil("the payment form") { hasTag("cardNumber") }
        val saved = activity.customerInfoViewModel.customerInfo
        assertEquals("ada@gmail.com" to "+1 234-555-0123", saved.email to saved.phoneNumber)
    }

    @Test
    fun aCardPaymentIsDeclinedUnlessTheStandInConfirmsIt() {
        val (activity, screen) = open()
        activity.runOnUiThread { }
        screen.click("Continue")
        screen.awaitUntil("the customer form") { hasTag("firstName") }
        screen.type("firstName", "Ada"); screen.type("lastName", "Lovelace")
        screen.type("phone", "2345550123"); screen.type("email", "ada@gmail.com")
        screen.click("continue")
        screen.awaitUntil("the payment form") { hasTag("cardNumber") }
        screen.type("cardNumber", "4242 4242 4242 4242"); screen.type("cardExpiry", "12/30"); screen.type("cardCvc", "123")
        screen.click("pay")
        screen.awaitUntil("the declined payment") { "Your card was declined." in texts() }

        PaymentLauncher.testResult = PaymentResult.Completed
        screen.click("pay")
        screen.awaitUntil("the order's confirmation") { "Confirm your order" in texts() }
    }
}

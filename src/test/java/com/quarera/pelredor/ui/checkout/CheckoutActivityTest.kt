package com.quarera.pelredor.ui.checkout

import app.cart3.CartManager
import com.quarera.pelredor.ShopBackendRule
import com.google.android.gms.wallet.PaymentsClient
import com.renberix.analytics.model.ProfileKey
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
        // As on a device that the user touches: clearing the focus (the customer form's Continue) gives it to no field.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        GlobalContext.get().get<CartManager>().addItem(cartPrint("a", "print_4x6", 2))
        GlobalContext.get().get<KeyValueStorage>().put("recent_stores", "store-101", String::class)
    }

    @After
    fun tearDown() {
        PaymentLauncher.testResult = null
        PaymentsClient.testPaymentData = null
        stopKoin()
    }

    private fun open(): Pair<CheckoutActivity, CheckoutScreens> {
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        return activity to CheckoutScreens(activity).apply { awaitUntil("the order recap") { hasTag("total") } }
    }

    @Test
    fun withoutARecentStoreThePickupStoreIsSearchedAndChosenFirst() {
        GlobalContext.get().get<KeyValueStorage>().put("recent_stores", "", String::class)
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        val screen = CheckoutScreens(activity)
        screen.awaitUntil("the store selection") { hasTag("city") }
        // The cities are looked up once the search text rests (StoreSelectionViewModel.refreshCitiesWithDelay).
        screen.type("city", "austin")
        screen.awaitUntil("the city") { "Austin, TX" in texts() }
        screen.click("Austin, TX")
        screen.awaitUntil("the stores") { "Congress Ave" in texts() }
        // The listed stores are reported (StoreSelectionHandler kind 3) in the app's log store.
        screen.awaitUntil("the stores' report") { "ui_storeSelection_storesDataDisplayed" in logs().map { it.event } }
        screen.click("Congress Ave")
        screen.awaitUntil("the order recap") { hasTag("total") }
        assertEquals("store-101", GlobalContext.get().get<KeyValueStorage>().get("recent_stores", null, String::class))
        // The store selection opened again shows the remembered store as the last pickup store (RecentStores).
        screen.click("Change")
        screen.awaitUntil("the last pickup store") { "600 Congress Ave" in texts() }
    }

    @Test
    fun theDevicesLocationListsTheStoresNearIt() {
        GlobalContext.get().get<KeyValueStorage>().put("recent_stores", "", String::class)
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        val screen = CheckoutScreens(activity)
        screen.awaitUntil("the store selection") { hasTag("city") }
        org.robolectric.Shadows.shadowOf(activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        screen.click("Use my location")
        // The fused location client's answer, as the updater's callback hands it on (StoreResultObserver selects it).
        val here = android.location.Location("gps").apply { latitude = 30.2672; longitude = -97.7431 }
        app.location.ServiceAdapter(GlobalContext.get().get()).onLocationResult(com.google.android.gms.location.LocationResult.create(listOf(here)))
        screen.awaitUntil("the stores near the device") { "Congress Ave" in texts() }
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
        // The route's entry is tracked (AnalyticsNavigationAction kind 4) in the app's log store.
        screen.awaitUntil("the recap's screen entry") { "OrderRecap" in screenEntries() }
    }

    private fun logs() = (GlobalContext.get().get<logstorage.LocalLogDataSource>().getLogs() as response.Success).data

    private fun screenEntries() = logs()
        .filter { it.event == "ui_generic_screenEnter" }.map { (it.value["screen"] as kotlinx.serialization.json.JsonPrimitive).content }

    /** From the order recap to the payment recap, and on to the customer form for a card payment. */
    private fun toCustomerForm(screen: CheckoutScreens) {
        screen.click("Continue")
        screen.awaitUntil("the payment recap") { hasTag("googlePay") }
        screen.click("Continue")
        screen.awaitUntil("the customer form") { hasTag("firstName") }
    }

    /** The checked form is saved and its e-mail and phone subscribed to the marketing messages. */
    @Test
    fun customerInformationIsCheckedThenSaved() {
        val (activity, screen) = open()
        toCustomerForm(screen)
        screen.type("firstName", "Ada")
        screen.type("lastName", "Lovelace")
        screen.type("phone", "2345550123")
        screen.type("email", "ada@")
        screen.click("Continue")
        assertTrue("Enter a valid email address" in screen.texts())

        screen.type("email", "ada@gmial.com")
        screen.click("Continue")
        screen.awaitUntil("the e-mail suggestion") { "Use it" in texts() }
        screen.click("Use it")
        screen.click("Continue")
        screen.awaitUntil("the payment form") { hasTag("cardNumber") }
        val saved = activity.customerInfoViewModel.customerInfo
        assertEquals("ada@gmail.com" to "+1 234-555-0123", saved.email to saved.phoneNumber)
        // The CRM profile (RenberixTracker.updateProfile) has the saved customer.
        val profile = com.renberix.analytics.Renberix.profile!!
        assertEquals(listOf("Ada", "ada@gmail.com", "+1 234-555-0123"), listOf(profile.properties[ProfileKey.FIRST_NAME], profile.email, profile.phoneNumber))
        screen.awaitUntil("the subscription") { backend.shop.subscriptions.containsKey("ada@gmail.com") }
        assertTrue(backend.shop.subscriptions.getValue("ada@gmail.com").toString().contains("\"phoneNumber\":\"+1 234-555-0123\""))
    }

    // A tall screen: the free order's summary and terms under the form leave the form's lazy list room for its fields.
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1000dp")
    fun aFreeOrderGoesFromTheRecapToTheCustomerFormWhereItIsPlacedUnpaid() {
        val (_, screen) = open()
        screen.type("coupon", "FREEPRINTS")
        screen.click("Add a coupon")
        screen.awaitUntil("the free recap") { "Your prints are on us" in texts() }
        // CheckoutNavLambda's continue (CheckoutOrderResultDto): nothing to pay, so no payment recap.
        screen.click("Continue")
        screen.awaitUntil("the customer form") { hasTag("firstName") }
        // Above it, the remembered pickup store (its name and address) with its Change link.
        screen.awaitUntil("the pickup store") { "Congress Ave" in texts() && "600 Congress Ave, Austin" in texts() }
        screen.type("firstName", "Ada"); screen.type("lastName", "Lovelace")
        screen.type("phone", "2345550123"); screen.type("email", "ada@gmail.com")
        screen.click("Place order")
        screen.awaitUntil("the thank-you screen") { hasTag("ThankYou") }
        assertTrue(backend.shop.orders.values.single().id in screen.texts())
    }

    private fun toCardForm(screen: CheckoutScreens) {
        toCustomerForm(screen)
        screen.type("firstName", "Ada"); screen.type("lastName", "Lovelace")
        screen.type("phone", "2345550123"); screen.type("email", "ada@gmail.com")
        screen.click("Continue")
        screen.awaitUntil("the payment form") { hasTag("cardNumber") }
    }

    @Test
    fun theCardFormRefusesANumberThatFailsItsCheck() {
        val (_, screen) = open()
        toCardForm(screen)
        // The error shows once the focus leaves the field (app.ui.compose2.TextFieldCallback).
        screen.focus("cardNumber")
        screen.type("cardNumber", "4242 4242 4242 4241")
        assertTrue("Enter a valid card number" !in screen.texts())
        screen.focus("cardExpiry")
        assertTrue("Enter a valid card number" in screen.texts())
        assertTrue(!screen.enabled(screen.texts().first { it.startsWith("Pay ") }))
    }

    /** The card payment, the order placed, its photos uploaded, the thank-you screen. */
    @Test
    fun aCardPaymentIsDeclinedUnlessTheStandInConfirmsItThenThePhotosAreUploadedAndTheOrderPlaced() {
        // The photo comes from the gallery as a 5x7 print.
        app.gallery2.GalleryPhotos.addPrint("print-5x7", 1800, 1200)
        val (activity, screen) = open()
        toCardForm(screen)
        fun payByCard() {
            toConfirmation(screen)
            screen.click("Confirm order")
        }
        payByCard()
        // A declined payment goes back to the card form with the error in the snack bar.
        screen.awaitUntil("the declined payment") { hasTag("cardNumber") && "Something went wrong. Please try again." in texts() }
        assertTrue(backend.shop.orders.isEmpty())

        PaymentLauncher.testResult = PaymentResult.Completed
        payByCard()
        screen.awaitUntil("the thank-you screen") { hasTag("ThankYou") }
        val order = backend.shop.orders.values.single()
        assertTrue(order.id in screen.texts())
        // PostCheckoutViewModel read the placed order (Success) and the thank-you screen asked for the notification permission.
        screen.awaitUntil("the notification permission's request") {
            org.robolectric.Shadows.shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList() == listOf(android.Manifest.permission.POST_NOTIFICATIONS)
        }
        // The photo went through UploadManager: sent as a copy at the width its print needs (5x7 at 150 DPI), logged.
        val sent = backend.shop.uploads.values.single().bytes!!
        assertEquals(1050, android.graphics.BitmapFactory.decodeByteArray(sent, 0, sent.size).width)
        screen.awaitUntil("the upload's log") { "app_upload_success" in logs().map { it.event } }
        assertTrue(order.keys.single() in backend.shop.uploads.keys)
        assertTrue(runBlocking { GlobalContext.get().get<CartManager>().loadItems() }.isEmpty())
    }

    /** The confirmation's lines and its cancel. */
    @Test
    fun cancellingTheConfirmationDropsTheCardAndGoesBackToTheForm() {
        val (activity, screen) = open()
        toCardForm(screen)
        toConfirmation(screen)
        // Its lines (CheckoutLazyColumnContent kind 0): the order is taxed (a Texas store), so the subtotal and tax follow the items.
        val lines = screen.texts()
        assertEquals(listOf("Subtotal", "$0.78", "Tax", "$0.07"), lines.subList(lines.indexOf("Subtotal"), lines.indexOf("Tax") + 2))
        screen.click("Cancel")
        screen.awaitUntil("the card form again") { hasTag("cardNumber") && "Order cancelled" in texts() }
        assertEquals(app.payment.CheckoutIdle, activity.paymentParams.state.value)
        assertTrue(backend.shop.orders.isEmpty())
    }

    @Test
    fun googlePayFastCheckoutGoesOnWithTheCustomersInfoAndAsksForItWhenMissing() {
        val (activity, screen) = open()
        screen.click("Continue")
        screen.awaitUntil("the payment recap") { hasTag("googlePay") }
        PaymentsClient.testPaymentData = googlePay(email = null)
        screen.click("googlePay")
        screen.awaitUntil("the customer form") { hasTag("firstName") }

        activity.onBackPressedDispatcher.onBackPressed()
        screen.awaitUntil("the payment recap") { hasTag("googlePay") }
        PaymentsClient.testPaymentData = googlePay(email = "grace@gmail.com")
        screen.click("googlePay")
        screen.awaitUntil("the order's confirmation") { "Confirm order" in texts() }
        assertEquals("grace@gmail.com" to "Hopper", activity.customerInfoViewModel.customerInfo.let { it.email to it.lastName })
    }

    /** Fills the card form and pays: the order's confirmation shows. */
    private fun toConfirmation(screen: CheckoutScreens) {
        // The form moves the focus on from each field once it is valid, as the user types into the focused field.
        screen.focus("cardNumber")
        screen.type("cardNumber", "4242 4242 4242 4242"); screen.type("cardExpiry", "1230"); screen.type("cardCvc", "123")
        val pay = screen.texts().first { it.startsWith("Pay ") }
        screen.awaitUntil("the card's checks") { enabled(pay) }
        screen.click(pay)
        screen.awaitUntil("the order's confirmation") { "Confirm order" in texts() }
    }

    private fun googlePay(email: String?) = org.json.JSONObject()
        .put("email", email ?: "")
        .put("shippingAddress", org.json.JSONObject().put("name", "Grace Hopper").put("phoneNumber", "2345550199"))
        .put("paymentMethodData", org.json.JSONObject().put("tokenizationData", org.json.JSONObject().put("token", "tok_test")))
        .toString()
}

package com.quarera.pelredor.ui.catalog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.cart3.CartManager
import app.gallery2.GalleryPhotos
import app.analytics3.AnalyticsEventLogger
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.main.MainActivity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import app.startup.ConnectivityService
import products.ProductsService

/** The catalog tab lists the back end's catalog; a category opens its product page. */
@RunWith(RobolectricTestRunner::class)
class CatalogFragmentTest {
    @get:Rule
    val backend = ShopBackendRule()

    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }

    /** The activity goes (disposing its compositions) before Koin stops */
    @After
    fun tearDown() {
        try {
            controller.pause().stop().destroy()
        } finally {
            stopKoin()
        }
    }

    @Test
    fun catalogTabListsTheCategoriesAndOpensTheProductPage() {
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.catalogLayout)!!.performClick()
        val root = activity.window.decorView
        val catalog = awaitTexts(root, "Cards")
        assertTrue(activity.getNavHostFragment().childFragmentManager.fragments.last() is CatalogFragment)
        assertTrue(catalog.keys.containsAll(listOf("Photo prints", "Prints", "Posters", "Cards & gifts", "Cards")))

        catalog.tap("Prints")
        val page = awaitTexts(root, "Classic Prints")
        assertTrue(page.keys.containsAll(listOf("4x6", "5x7", "8x10", "1-74: $0.39", "150+: $0.29", "Select")))

        // A format tile picks its format: its variant and price tiers show.
        page.tap("5x7")
        assertTrue(awaitTexts(root, "1-24: $1.49").keys.containsAll(listOf("5x7 Print", "25+: $1.19")))
    }

    /** Once a products refresh (a restored connection) has answered, a product page prices from the back end, not from the bundled products. */
    @Test
    fun theProductPagePricesFromTheRefreshedProducts() {
        // The back end's 8x10 print costs more than the bundled products say.
        val tiers = Json.parseToJsonElement("""{"currency": "USD", "tiers": [{"from": 1, "to": 9, "unitPrice": 4.25}, {"from": 10, "to": null, "unitPrice": 3.75}]}""")
        backend.shop.products.computeIfPresent("print-8x10") { _, print -> JsonObject(print + ("price" to tiers)) }
        val activity = controller.get()
        // As the system calls the default-network callback that the foreground registers.
        val connectivity = GlobalContext.get().get<ConnectivityService>()
        connectivity.onAvailable(connectivity.connectivityManager.activeNetwork!!)
        val refreshed = GlobalContext.get().get<ProductsService>().products
        val end = System.currentTimeMillis() + 30_000
        while (refreshed.value == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.catalogLayout)!!.performClick()
        val root = activity.window.decorView
        awaitTexts(root, "Cards").tap("Prints")
        awaitTexts(root, "Classic Prints").tap("8x10")
        assertTrue(awaitTexts(root, "1-9: $4.25").keys.containsAll(listOf("1-9: $4.25", "10+: $3.75")))
    }

    /** A category's tap (CatalogClickHandler) is logged with its id before its product page opens. */
    @Test
    fun aCategoryTapIsLogged() {
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.catalogLayout)!!.performClick()
        awaitTexts(activity.window.decorView, "Cards").tap("Prints")
        awaitTexts(activity.window.decorView, "Classic Prints")
        val tracker = GlobalContext.get().get<AnalyticsEventLogger>()
        val tapped = { backend.shop.logs.map { it.jsonObject }.filter { it.getValue("event").jsonPrimitive.content == "ui_catalog_itemTapped" } }
        val end = System.currentTimeMillis() + 30_000
        while (tapped().isEmpty()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            tracker.flush()
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals("prints", tapped().single().getValue("value").jsonObject.getValue("itemId").jsonPrimitive.content)
    }

    /** Select opens the picker (CatalogActionHandler); the photo picked goes into the cart as a print of the chosen size. */
    @Test
    fun aPhotoPickedFromTheProductPageGoesIntoTheCart() {
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.catalogLayout)!!.performClick()
        awaitTexts(activity.window.decorView, "Cards").tap("Prints")
        awaitTexts(activity.window.decorView, "Classic Prints").tap("Select")
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(GalleryPhotos.jpeg("one.jpg"))))
        val cart = GlobalContext.get().get<CartManager>()
        GalleryPhotos.idleUntil { cart.cartItems.value.isNotEmpty() }
        assertEquals(listOf("print_4x6"), cart.cartItems.value.map { it.productId })
    }

    /** The product page's back (DetailScreenContent's GuardedAction: once its entry is resumed) returns to the catalog. */
    @Test
    fun theProductPagesBackReturnsToTheCatalog() {
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.catalogLayout)!!.performClick()
        val root = activity.window.decorView
        awaitTexts(root, "Cards").tap("Prints")
        // The back button: the page's one clickable without text, beside its list.
        var node = awaitTexts(root, "Classic Prints").getValue("Classic Prints")
        var back: SemanticsNode? = null
        while (back == null) {
            node = node.parent!!
            back = node.children.firstOrNull { SemanticsActions.OnClick in it.config && !it.hasText() }
        }
        back.config[SemanticsActions.OnClick].action!!.invoke()
        val catalog = awaitTexts(root) { "Classic Prints" !in it }
        assertTrue("Photo prints" in catalog && "Classic Prints" !in catalog)
    }

    private fun SemanticsNode.hasText(): Boolean = SemanticsProperties.Text in config || children.any { it.hasText() }
}

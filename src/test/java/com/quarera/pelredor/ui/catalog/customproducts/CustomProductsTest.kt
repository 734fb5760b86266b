/*
 * Walks the cards part of the catalog against the test back end from ShopBackendRule. Each test
 * starts MainActivity lazily and reaches a screen either by tapping through the catalog tab or by
 * navigating the nav host directly with arguments. It waits for texts with awaitTexts, and
 * identifies screens through shown, the nav host's top fragment. Analytics are checked in the back
 * end's received logs after flushing the logger, and the designer's product fields after
 * awaitDesigner. Teardown destroys the activity before stopping Koin.
 */
package com.quarera.pelredor.ui.catalog.customproducts

import android.view.View
import androidx.core.os.bundleOf
import app.analytics3.AnalyticsEventLogger
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.customproducts.list.CustomProductListFragment
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import com.quarera.pelredor.ui.catalog.customproducts.products.CustomProductFragment
import com.quarera.pelredor.ui.catalog.tap
import com.quarera.pelredor.ui.main.MainActivity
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The cards' categories directory, a category's designs and a design's details, from the catalog tab. */
@RunWith(RobolectricTestRunner::class)
class CustomProductsTest {
    @get:Rule
    val backend = ShopBackendRule()

    /**
     * Built on first use inside a test, so after the rule has set up the back end; teardown
     * reaches it as well.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }

    private val activity by lazy { controller.get() }

    /** The activity goes (disposing its compositions) before Koin stops */
    @After
    fun tearDown() {
        // The finally stops Koin even when destroying the activity throws.
        try {
            controller.pause().stop().destroy()
        } finally {
            stopKoin()
        }
    }

    /**
     * The nav host's top fragment, taken as the screen being shown.
     */
    private fun shown() = activity.getNavHostFragment().childFragmentManager.fragments.last()

    /** The catalog tab's Cards opens the directory of the cards' categories. */
    @Test
    fun cardsOpenTheCategoriesDirectory() {
        // Lets the work posted at start run before the tab is clicked.
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.catalogLayout)!!.performClick()
        awaitTexts(activity.window.decorView, "Cards & gifts").tap("Cards")
        val directory = awaitTexts(activity.window.decorView, "Greeting cards")
        assertTrue(shown() is CustomProductListFragment)
        assertTrue(directory.keys.containsAll(listOf("Greeting cards", "Cards")))
    }

    /** A category of the directory lists its designs. */
    @Test
    fun aCategoryListsItsDesigns() {
        ShadowLooper.idleMainLooper()
        // Goes straight to the directory with productName cards, skipping the catalog tab.
        activity.getNavHostFragment().navController.navigate(R.id.customProductsListFragment, bundleOf("productName" to "cards"))
        awaitTexts(activity.window.decorView, "Greeting cards").tap("Cards")
        // Both a design title and the count line must show before the texts are read.
        val designs = awaitTexts(activity.window.decorView) { "Holiday Cards" in it && it.any { t -> t.endsWith("designs available") } }
        assertTrue(shown() is CustomProductFragment)
        assertTrue(designs.keys.containsAll(listOf("Birthday Cards", "Holiday Cards")))
        assertTrue(designs.keys.any { it.endsWith("designs available") })
    }

    /** A category the catalog API can't give (an error answer) shows the load error with Retry, not the placeholder forever. */
    @Test
    fun aCategoryThatFailsToLoadOffersRetry() {
        ShadowLooper.idleMainLooper()
        // A category id the test back end doesn't serve, which should end in the load error.
        activity.getNavHostFragment().navController.navigate(R.id.customProductsFragment, bundleOf("categoryId" to "no-such-category", "productName" to "cards"))
        assertTrue("Retry" in awaitTexts(activity.window.decorView, "Retry").keys)
    }

    /** The directory's events: tapping a category logs its id, tapping one of its designs logs the design's id. */
    @Test
    fun theDirectorysTapsAreLogged() {
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.catalogLayout)!!.performClick()
        awaitTexts(activity.window.decorView, "Cards & gifts").tap("Cards")
        awaitTexts(activity.window.decorView, "Greeting cards").tap("Cards")
        awaitTexts(activity.window.decorView, "Birthday Cards").tap("Birthday Cards")
        // Filters the back end's received logs by event name, rebuilt on each call.
        val logged = { event: String -> backend.shop.logs.map { it.jsonObject }.filter { it.getValue("event").jsonPrimitive.content == event } }
        val until = System.currentTimeMillis() + 30_000
        // Flushes the logger until the design tap arrives or 30 s pass; a missing event then fails
        // in single below.
        while (logged("ui_product_categories_directory_designTapped").isEmpty() && System.currentTimeMillis() < until) {
            GlobalContext.get().get<AnalyticsEventLogger>().flush()
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        val category = logged("ui_product_categories_directory_categoryTapped").single().getValue("value").jsonObject
        val design = logged("ui_product_categories_directory_designTapped").single().getValue("value").jsonObject
        // The category tap logs the directory id cards, and the design tap logs the birthday-cards
        // page id.
        assertEquals(listOf("cards", "birthday-cards"), listOf(category.getValue("categoryId").jsonPrimitive.content, design.getValue("productPageConfigId").jsonPrimitive.content))
    }

    /**
     * From the catalog tab: a design shows its details and format tiles; the chosen format's product opens in
     * the designer with its minimum resolution, and the flat card with the next format's (the folded card's) upgrade offer.
     */
    @Test
    fun aDesignsChosenFormatOpensInTheDesignerWithItsOffer() {
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.catalogLayout)!!.performClick()
        awaitTexts(activity.window.decorView, "Cards & gifts").tap("Cards")
        awaitTexts(activity.window.decorView, "Greeting cards").tap("Cards")
        awaitTexts(activity.window.decorView, "Birthday Cards").tap("Birthday Cards")
        awaitTexts(activity.window.decorView, "5x7 folded").tap("5x7 folded")
        awaitTexts(activity.window.decorView, "5x7 Folded Card").tap("Select")
        val folded = awaitDesigner()
        // The folded card opens with design 102, maxDpi 150 and no premium product to upgrade to.
        assertEquals(listOf("card-5x7-folded", "102", 150, null), listOf(folded.productId, folded.designId, folded.maxDpi, folded.premiumProductId))

        // Back to the design's details to pick the other format.
        activity.getNavHostFragment().navController.popBackStack()
        awaitTexts(activity.window.decorView, "5x7").tap("5x7")
        awaitTexts(activity.window.decorView, "5x7 Flat Card").tap("Select")
        val flat = awaitDesigner()
        assertEquals(listOf("card-5x7-flat", "101", 150), listOf(flat.productId, flat.designId, flat.maxDpi))
        // The flat card names the folded card as its premium product, with an offset price of 1.0
        // in USD.
        assertEquals(listOf("card-5x7-folded", 1.0f, "USD"), listOf(flat.premiumProductId, flat.offsetPriceForPremiumUpgrade, flat.currency))
    }

    /**
     * Polls for up to 30 s, moving the looper 20 ms a step, until the designer is on top; if it
     * never comes, the cast throws.
     */
    private fun awaitDesigner(): DesignerFragment {
        val until = System.currentTimeMillis() + 30_000
        while (shown() !is DesignerFragment && System.currentTimeMillis() < until) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        return shown() as DesignerFragment
    }
}

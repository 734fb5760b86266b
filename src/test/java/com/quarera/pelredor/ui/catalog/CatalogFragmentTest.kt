package com.quarera.pelredor.ui.catalog

import android.view.View
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Job 21: the catalog tab lists the back end's catalog; a category opens its product page. */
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
}

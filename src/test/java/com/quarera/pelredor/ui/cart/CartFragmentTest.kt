/*
 * Checks the cart tab of MainActivity. Tapping the tab shows a CartFragment drawn with Compose,
 * and tapping it again keeps that same instance. On an empty cart, Select photos sets the
 * print_4x6 screen title and starts another activity.
 */
package com.quarera.pelredor.ui.cart

import androidx.compose.ui.platform.ComposeView
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.main.MainActivity
import org.junit.After
import androidx.lifecycle.ViewModelProvider
import app.main.MainViewModel
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CartFragmentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun cartTabShowsCartFragmentAndTakesAReselect() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val cartTab = activity.findViewById<android.view.View>(R.id.cartLayout)!!
        cartTab.performClick()
        ShadowLooper.idleMainLooper()
        val fragment = activity.getNavHostFragment().childFragmentManager.fragments.last()
        assertTrue(fragment is CartFragment)
        assertTrue(fragment.view is ComposeView)
        // A reselect of the tab: the top fragment must stay the same instance, checked by
        // identity.
        cartTab.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.getNavHostFragment().childFragmentManager.fragments.last() === fragment)
    }

    /** The empty cart's Select photos opens the photo picker for 4x6 prints (CartActionHandler's SelectPrintSize). */
    @Test
    fun emptyCartsSelectPhotosOpensThePickerForPrints() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<android.view.View>(R.id.cartLayout)!!.performClick()
        // Waits up to 30 s for the text, then taps it or the clickable node holding it.
        awaitTexts(activity.window.decorView, "Select photos").tap("Select photos")
        assertEquals("print_4x6", ViewModelProvider(activity)[MainViewModel::class.java].currentScreenTitle)
        // Something was started for the pick; only that it exists is checked.
        assertTrue(shadowOf(activity).nextStartedActivity != null)
    }
}

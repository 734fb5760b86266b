/*
 * Robolectric tests that start MainActivity from different launch intents, click its bottom tabs
 * and press back, then check where its navigation controller ends up. `launch` builds the activity
 * and runs queued main-looper work, so navigation posted during startup has finished before any
 * assertion runs. Each check reads the current destination id from the nav host fragment. One test
 * also reads the images list from the activity-scoped MainViewModel. After each test the global
 * Koin context is stopped, so the next test's application starts with a fresh graph.
 */
package com.quarera.pelredor.ui.main

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.q0_2
import app.main.MainViewModel
import com.quarera.pelredor.cvs.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Stops the global Koin context that the application started, so the next test can start its
     * own without one already being present.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * The default is an empty Intent, which is a plain launcher start with no deep link, share or
     * notification extras.
     */
    private fun launch(intent: Intent = Intent()): MainActivity {
        // `setup()` takes the activity through create, start and resume, so its views and nav host
        // exist before the looper is run.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Runs main-thread tasks queued during startup, such as navigation to a start or
        // deep-linked destination, so the destination read next is final.
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Gives null when the controller has no current destination, so the assertions compare against
     * null instead of throwing.
     */
    private fun MainActivity.destination() = getNavHostFragment().navController.currentDestination?.id

    @Test
    fun bottomTabsSwitchAndBackGoesToTheCatalogThenClosesTheApp() {
        val activity = launch()
        assertEquals(R.id.tabGalleryFragment, activity.destination())
        activity.findViewById<android.view.View>(R.id.catalogLayout)!!.performClick()
        assertEquals(R.id.catalogFragment, activity.destination())
        activity.findViewById<android.view.View>(R.id.orderLayout)!!.performClick()
        assertEquals(R.id.orderHistoryFragment, activity.destination())
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.catalogFragment, activity.destination())
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backFromTheCustomProductsPopsToWhereTheyOpened() {
        val activity = launch()
        activity.findViewById<android.view.View>(R.id.catalogLayout)!!.performClick()
        // Opens the custom products list straight from the catalog with a `productName` argument.
        // The looper is then idled so the navigation commits before back is pressed.
        activity.getNavHostFragment().navController.navigate(R.id.customProductsListFragment, androidx.core.os.bundleOf("productName" to "cards"))
        ShadowLooper.idleMainLooper()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.catalogFragment, activity.destination())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun cartDeepLinkOpensTheCartTab() {
        // A VIEW intent whose query names the cart screen. The activity has to pick the cart tab
        // from it during startup.
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("pelredor://open?screen=cart")))
        assertEquals(R.id.cartFragment, activity.destination())
    }

    @Test
    fun sharedImageIsImportedAndTheGalleryShown() {
        val uri = Uri.parse("content://media/external/images/media/7")
        // A SEND share of one JPEG stream. The test expects exactly that Uri in the images list
        // and the gallery tab shown.
        val intent = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
        val activity = launch(intent)
        // A provider keyed on the activity returns the same ViewModel instance the activity holds,
        // so its state can be read here.
        val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        assertEquals(listOf(uri), (viewModel.imagesLiveData as q0_2<List<Uri>>).value)
        assertEquals(R.id.tabGalleryFragment, activity.destination())
    }

    @Test
    fun orderStatusNotificationOpensTheOrderHistory() {
        // Notification extras: a source flag plus a JSON payload. Its `orderIdentifier` of "42"
        // has to come out as the `orderId` argument of the order history entry.
        val intent = Intent().putExtra("notification_source", true)
            .putExtra("notification_data", """{"push_type":"order_status","orderIdentifier":"42"}""")
        val activity = launch(intent)
        val entry = activity.getNavHostFragment().navController.currentBackStackEntry!!
        assertEquals(R.id.orderHistoryFragment, entry.destination.id)
        assertEquals("42", entry.arguments?.getString("orderId"))
    }
}

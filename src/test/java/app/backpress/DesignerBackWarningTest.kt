/*
 * Drives MainActivity to the designer for the birthday-cards product and marks the main view model
 * as holding unsaved work. It then presses back and checks two things: a dialog shows while the
 * destination stays the designer, and the dialog's positive button returns to the product details
 * screen. The controller and activity are lazy, so the activity is built on first use inside the
 * test. tearDown pauses, stops and destroys it, and stopKoin sits in finally so it still runs if
 * those lifecycle calls throw.
 */
package app.backpress

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import app.pricing.CustomProductType
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import com.quarera.pelredor.ui.catalog.tap
import com.quarera.pelredor.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Back in the designer with unsaved work asks first (MainActivity's DelegatingBackPressedCallback, kind 2). */
@RunWith(RobolectricTestRunner::class)
class DesignerBackWarningTest {
    @get:Rule
    val backend = ShopBackendRule()

    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }

    private val activity by lazy { controller.get() }

    @After
    fun tearDown() {
        try {
            controller.pause().stop().destroy()
        } finally {
            stopKoin()
        }
    }

    /**
     * Null while the nav controller has no current destination.
     */
    private fun destination() = activity.getNavHostFragment().navController.currentDestination?.id

    /**
     * Polls every 10 ms for up to 30 seconds and idles the looper on each round; the final assert
     * fails the test if the condition never held, rather than returning silently.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun backWithUnsavedWorkWarnsAndLeaveReturnsToTheDesign() {
        ShadowLooper.idleMainLooper()
        activity.getNavHostFragment().navController.navigate(R.id.customProductDetailsFragment, bundleOf("productId" to "birthday-cards"))
        awaitTexts(activity.window.decorView, "Select").tap("Select")
        idleUntil { activity.getNavHostFragment().childFragmentManager.fragments.last() is DesignerFragment }
        // With navigationLiveData true and a product type in uploadLiveData, the designer counts
        // as having unsaved work here; the cast gives write access to uploadLiveData.
        activity.mainViewModel.navigationLiveData.value = true
        (activity.mainViewModel.uploadLiveData as MutableLiveData<Any?>).value = CustomProductType.CARDS

        // Back must only open the warning and not navigate, so the destination is checked to still
        // be the designer.
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(R.id.designerFragment, destination())

        // The positive button is the one that leaves; once the looper runs, navigation pops back
        // to the product details screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.customProductDetailsFragment, destination())
    }
}

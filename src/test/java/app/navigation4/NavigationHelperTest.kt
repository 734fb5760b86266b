/*
 * Builds MainActivity under Robolectric, calls openHelpWithRefund from it, and takes the intent
 * Robolectric recorded instead of starting an activity. That same intent is then used to build
 * HelpActivity, so the refund entry is checked on the screen the intent actually describes.
 */
package app.navigation4

import com.quarera.pelredor.features.help.HelpActivity
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The refund opener: from the main host, HelpActivity opens for the order with its refund entry. */
@RunWith(RobolectricTestRunner::class)
class NavigationHelperTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun openHelpWithRefundOpensHelpWithTheRefundEntry() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        NavigationHelper.openHelpWithRefund(main, true, "A12", "https://example.com/refund/A12")
        // nextStartedActivity takes the next intent the activity asked to start and removes it
        // from Robolectric's record. It is null if nothing was started.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(HelpActivity::class.java.name, intent.component?.className)
        assertEquals("A12", intent.getStringExtra("orderId"))
        val help = Robolectric.buildActivity(HelpActivity::class.java, intent).setup().get()
        // awaitTexts is given the wanted text, and the test checks that its answer contains it.
        assertTrue("Request a refund" in awaitTexts(help.window.decorView, "Request a refund"))
    }
}

/*
 * Places an order through PageLayer.getOrderV6 against ShopBackendRule and gives it a refund URL
 * on the backend. It then walks MainActivity's order history to the order and taps its refund
 * request. The started HelpActivity intent must carry the order id, the refund URL and the
 * withRefund flag. Replaying that intent opens help, whose refund entry shows a
 * RefundDetailsDialogFragment loading the URL.
 */
package orders

import android.view.View
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.order2.AssetPageLayerDto
import app.refund.RefundDetailsDialogFragment
import app.order2.BlendMode
import app.order2.PageLayer
import app.order2.PageLayerCropDto
import app.order2.PageLayerPositionDto
import app.order2.PagePartialOrderDto
import app.order2.PickupOrderEditionDtoV1
import app.order2.PrintItemPartialOrderDtoV1
import app.order2.UserInfoDto
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.features.help.HelpActivity
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.tap
import com.quarera.pelredor.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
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
import sheets.clickText
import sheets.semanticsNodes

/** The refund request from the order's screen: help opens for the order, whose refund entry shows its refund details. */
@RunWith(RobolectricTestRunner::class)
class OrderRefundTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Gathers the text of every Compose semantics node under the view, so screens are waited on
     * and checked by their visible strings.
     */
    private fun texts(view: View) = semanticsNodes(view).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /**
     * Idles the main looper between checks so posted UI work runs; after 30 seconds it returns
     * without throwing.
     */
    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!what() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    @Test
    fun theRefundRequestOfAnOrderOpensHelpWithItsRefundForm() {
        // One asset layer covering the whole page, cropped in FILL mode, on a single 4x6 print
        // page.
        val layer = AssetPageLayerDto(
            PageLayerPositionDto(0.0, 0.0, 1.0, 1.0), null, PageLayerCropDto(0.1, 0.1, 0.8, 0.8, BlendMode.FILL),
            null, "https://images.example.com/photo-1.jpg", "uploads/photo-1.jpg",
        )
        val body = PickupOrderEditionDtoV1(
            listOf(PrintItemPartialOrderDtoV1("print_4x6", 1, arrayListOf(PagePartialOrderDto("front", listOf(layer))), null, null)),
            null, UserInfoDto("ada@example.com", "Ada", "Lovelace", "5551234567"), null, "store-101",
        )
        // The order is placed first so the history screen has one to list.
        runBlocking { GlobalContext.get().get<PageLayer>().getOrderV6("order-7", body) }
        // The URL is set directly on the backend's record of order-7; the intent extras checked
        // below must carry this same URL.
        backend.shop.orders.getValue("order-7").refundUrl = "https://example.com/refund/order-7"

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.orderLayout)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The history view is taken from the navigation host's last fragment, the screen the
        // order-layout click opened.
        val list = activity.getNavHostFragment().childFragmentManager.fragments.last().requireView()
            .findViewById<View>(R.id.orderHistoryComposeView)!!
        waitFor { "Persisted" in texts(list) }
        // Tapping the order replaces the last fragment, so the compose view is looked up again
        // from the new one.
        clickText(list, "Persisted")
        val order = activity.getNavHostFragment().childFragmentManager.fragments.last().requireView()
            .findViewById<View>(R.id.orderHistoryComposeView)!!
        waitFor { "Request a refund" in texts(order) }
        clickText(order, "Request a refund")
        ShadowLooper.idleMainLooper()

        // The refund tap starts an activity, so its intent is read from MainActivity's shadow.
        val help = shadowOf(activity).nextStartedActivity
        assertEquals(HelpActivity::class.java.name, help.component?.className)
        assertTrue(help.getBooleanExtra("withRefund", false))
        assertEquals("order-7", help.getStringExtra("orderId"))
        assertEquals("https://example.com/refund/order-7", help.getStringExtra("refundUrl"))

        // In help, its Request a refund empties the help and shows the order's refund details with the refund form.
        val helpActivity = Robolectric.buildActivity(HelpActivity::class.java, help).setup().get()
        awaitTexts(helpActivity.window.decorView, "Request a refund").tap("Request a refund")
        ShadowLooper.idleMainLooper()
        // The refund details are a fragment tagged Refund on the help activity.
        val refund = helpActivity.supportFragmentManager.findFragmentByTag("Refund") as RefundDetailsDialogFragment
        val form = refund.requireView().findViewById<WebView>(R.id.webView)
        assertEquals("https://example.com/refund/order-7", shadowOf(form).lastLoadedUrl)
        assertEquals(emptyList<String>(), texts(helpActivity.findViewById<View>(R.id.composeView)!!))
    }
}

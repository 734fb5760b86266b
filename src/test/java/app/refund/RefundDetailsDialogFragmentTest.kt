/*
 * Starts HelpActivity with refund extras, shows RefundDetailsDialogFragment over it with the same
 * order id and refund url, and checks that the dialog's WebView loads that url. Tapping the close
 * button is expected to remove the dialog and set the activity-scoped PhotobookSection view
 * model's invalidated value to REFUND.
 */
package app.refund

import android.content.Intent
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.features.help.HelpActivity
import orders.InvalidationObserver
import orders.PhotobookSection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The refund details dialog as HelpActivity shows it for an order: the refund web form, closed by its button. */
@RunWith(RobolectricTestRunner::class)
class RefundDetailsDialogFragmentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun showsTheRefundFormAndClosingItAsksTheHostToReadTheRefundAgain() {
        val intent = Intent().putExtra("withRefund", true).putExtra("orderId", "A12")
            .putExtra("refundUrl", "https://example.com/refund/A12")
        val activity = Robolectric.buildActivity(HelpActivity::class.java, intent).setup().get()
        // The dialog gets its order id and url from its own arguments, not from the activity's
        // intent.
        val dialog = RefundDetailsDialogFragment().apply {
            arguments = bundleOf("orderId" to "A12", "refundUrl" to "https://example.com/refund/A12")
        }
        dialog.show(activity.supportFragmentManager, "Refund")
        ShadowLooper.idleMainLooper()

        val webView = dialog.requireView().findViewById<WebView>(R.id.webView)
        // Robolectric's WebView shadow records the last url passed to it, which is checked instead
        // of rendering the page.
        assertEquals("https://example.com/refund/A12", shadowOf(webView).lastLoadedUrl)

        dialog.requireView().findViewById<android.view.View>(R.id.closeButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        // After the click and an idle, no fragment is left under the Refund tag.
        assertNull(activity.supportFragmentManager.findFragmentByTag("Refund"))
        // PhotobookSection is read through ViewModelProvider(activity), so the dialog must have
        // written REFUND to that same activity-scoped instance.
        assertEquals(InvalidationObserver.REFUND, ViewModelProvider(activity)[PhotobookSection::class.java].invalidated.value)
    }
}

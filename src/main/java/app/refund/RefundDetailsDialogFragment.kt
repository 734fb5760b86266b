/*
 * Full-screen dialog that shows an order's refund page in a WebView. onCreateView inflates the
 * layout and builds the binding by hand. setupView reads that binding, so it needs onCreateView to
 * have run first. setupView also reads the order id and URL arguments, enables JavaScript with a
 * bridge, loads the page and logs an analytics event. Dismissing the dialog tells the
 * activity-scoped view model to invalidate its refund data.
 */
package app.refund

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.analytics3.AnalyticsEventLogger
import app.base.BaseDialogFragment
import app.binding.SectionEntry
import viewbinding.ViewBindingDelegate
import com.quarera.pelredor.cvs.R
import orders.InvalidationObserver
import orders.PhotobookSection

class RefundDetailsDialogFragment : BaseDialogFragment() {

    //region Properties
    private val viewBindingProperty = ViewBindingDelegate<SectionEntry>()
    /**
     * activityViewModels scopes this to the hosting activity, so other fragments in that activity
     * share the same instance.
     */
    private val viewModel by activityViewModels<PhotobookSection>()

    /**
     * Assigned in setupView. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var orderId: String
    //endregion

    //region Fragment lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.FullScreenDialog
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_order_details_refund, null, false)

        // missingId is updated before each lookup, so the exception names the first view not
        // found. For example, if closeButton is found but webView is missing, the message names
        // webView.
        var missingId = R.id.closeButton
        val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.closeButton)
        if (closeButton != null) {
            missingId = R.id.webView
            val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
            if (webView != null) {
                val binding = SectionEntry(
                    view as ConstraintLayout,
                    closeButton,
                    webView,
                )
                // The binding is registered with the delegate, and the view returned by bind
                // becomes the fragment's view.
                return viewBindingProperty.bind(binding, this, null)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, whether it comes from the close button or elsewhere, so the
        // refund data is always invalidated.
        viewModel.invalidate(InvalidationObserver.REFUND)
        super.onDismiss(dialog)
    }

    override fun setupWindow() {
        dialog?.window?.let { window ->
            window.setLayout(MATCH_PARENT, MATCH_PARENT)
            window.setWindowAnimations(R.style.FullScreenDialog_Slide)
        }
    }
    //endregion

    //region Setup view
    @SuppressLint("SetJavaScriptEnabled")
    override fun setupView() {
        // Both arguments are required, and a missing one throws IllegalArgumentException.
        orderId = arguments?.getString("orderId")
            ?: throw IllegalArgumentException("orderId missing")

        val url = arguments?.getString("refundUrl")
            ?: throw IllegalArgumentException("refundUrl missing")

        val binding = viewBindingProperty.requireBinding
        binding.closeButton.setOnClickListener { dismiss() }

        with (binding.webView) {
            with (settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            // Page scripts reach the bridge under the name "Android". RefundCallback is given this
            // fragment.
            this.addJavascriptInterface(
                JavascriptBridge(
                    RefundCallback(this@RefundDetailsDialogFragment),
                    ResultHandler()
                ),
                "Android"
            )
            this.webChromeClient = WebChromeClientImpl()
            // The analytics event is sent right after loading starts, not when the page has
            // finished.
            loadUrl(url)
            (analyticsEvents() as AnalyticsEventLogger).sender.enqueueLog(
                "ui_orderDetail_refund_contentDataDisplayed",
                mapOf("orderId" to orderId)
            )
        }
    }
    //endregion
}

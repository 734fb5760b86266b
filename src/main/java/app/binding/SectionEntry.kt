package app.binding

import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The binding of fragment_order_details_refund: the close button over the refund page's web view. */
class SectionEntry(
    private val rootView: ConstraintLayout,
    val closeButton: AppCompatImageView,
    val webView: WebView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

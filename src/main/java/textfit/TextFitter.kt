package textfit

import android.view.View
import kotlin.math.ceil
import android.widget.TextView

/** [fitCount] is 1 when the text fits its layer's page, 0 when it doesn't. */
data class TextFit(val fitCount: Int)

/**
 * Measures a text in [textView]'s paint against the page that holds the text's layer: it fits when its lines (its
 * width spread over lines of the page's width, each of the view's line height) are no taller than the page. A page
 * not laid out yet takes any text.
 */
class TextFitter(private val textView: TextView) {
    fun measure(text: CharSequence): TextFit {
        val page = (textView.parent as? View)?.parent as? View ?: return TextFit(1)
        if (page.width <= 0 || page.height <= 0) return TextFit(1)
        val lines = ceil(textView.paint.measureText(text, 0, text.length) / page.width).coerceAtLeast(1f)
        return TextFit(if (lines * textView.lineHeight <= page.height) 1 else 0)
    }
}

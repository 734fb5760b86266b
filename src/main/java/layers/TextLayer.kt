package layers

import android.view.Gravity
import app.cart.TextLayerContentDomainModel
import app.design3.Alignment
import layerviews.TextLayerView
import kotlin.math.roundToInt

/** A designer page's text, shown by a [TextLayerView]. */
class TextLayer(override val id: String, override val view: TextLayerView) : Layer() {
    override val layerState: Any get() = view.textView.text
    override val position: Any get() = view.textView.layoutParams ?: Unit
    override val isInteractive: Boolean get() = true
    override fun release() {}
    override fun enableGestures() {}
    override fun applyState() {}
    override fun fontInfo(): TextLayerView = view

    fun getContent(): TextLayerView = view

    /** Tells whether a text fits the layer's page. */
    val renderer: textfit.TextFitter get() = textfit.TextFitter(view.textView)

    /** The text for the cart: styled (its font, size in sp, colour and alignment) and plain. */
    fun content(): TextLayerContentDomainModel {
        val textView = view.textView
        val size = (textView.textSize / textView.resources.displayMetrics.scaledDensity).roundToInt()
        val gravity = textView.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK
        val alignment = (Alignment.values().find { it.value == gravity } ?: Alignment.START).name.lowercase()
        val style = "font-family:${view.fontName ?: "sans-serif"};font-size:${size}sp;color:#%08X;text-align:$alignment".format(textView.currentTextColor)
        return TextLayerContentDomainModel(id, "<p style=\"$style\">${textView.text.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")}</p>", textView.text.toString())
    }
}

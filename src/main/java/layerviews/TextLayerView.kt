package layerviews

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import app.enums.TextLayer
import java.util.concurrent.atomic.AtomicBoolean
import layerview.StatefulView

/**
 * A text layer of a designer page: its [textView] and the name of the font it is set in. [interactive] tells
 * whether the layer takes gestures (layers.TextViewLayer reads it).
 */
class TextLayerView(context: Context) : FrameLayout(context), StatefulView<TextLayer> {
    val textView = TextView(context).also { addView(it) }
    var fontName: String? = null
    val interactive = AtomicBoolean(true)

    fun fontName(): String? = fontName

    fun getTextViewText(): CharSequence = textView.text

    /** The font shown, as app.catalog.state.EditorPropertyCollector records it (its name also becomes [fontName]). */
    var currentFont: Pair<String, Typeface>? = null
        set(value) {
            field = value
            fontName = value?.first
        }

    fun setText(text: String) {
        textView.text = text
    }

    /** [alignment] is a horizontal Gravity (app.design3.Alignment's value). */
    fun setTextViewAlignment(alignment: Int) {
        textView.gravity = (textView.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK.inv()) or alignment
    }

    /** [size] in sp. */
    fun setTextSize(size: Int) = textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())

    fun setTextColor(color: Int) = textView.setTextColor(color)

    override fun getState(): TextLayer = TextLayer(textView.text.toString(), fontName)

    override fun setState(state: TextLayer) {
        textView.text = state.text
        fontName = state.fontName
    }
}

package layerviews

import android.content.Context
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

    override fun getState(): TextLayer = TextLayer(textView.text.toString(), fontName)

    override fun setState(state: TextLayer) {
        textView.text = state.text
        fontName = state.fontName
    }
}

package layerviews

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView

/** A text layer of a designer page: its [textView] and the name of the font it is set in. */
class TextLayerView(context: Context) : FrameLayout(context) {
    val textView = TextView(context).also { addView(it) }
    var fontName: String? = null

    fun fontName(): String? = fontName
}

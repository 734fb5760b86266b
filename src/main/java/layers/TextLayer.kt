package layers

import layerviews.TextLayerView

/** A designer page's text, shown by a [TextLayerView]. */
class TextLayer(override val id: String, override val view: TextLayerView) : Layer() {
    override val layerState: Any get() = view.textView.text
    override val position: Any get() = view.textView.layoutParams ?: Unit
    override val isInteractive: Boolean get() = true
    override fun release() {}
    override fun enableGestures() {}
    override fun applyState() {}
    override fun fontInfo(): TextLayerView = view
}

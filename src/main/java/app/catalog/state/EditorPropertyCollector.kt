/*
 * Turns flow values into edits of the layer selected in model.editorState: emit reads the
 * selection anew for each value, checks that it is a TextViewLayer or an AssetViewLayer as the
 * kind needs, and calls the matching setter on that layer's view. Kinds 0 and 5 to 8 edit text
 * layers, and kinds 1 to 4 edit photo layers.
 */
package app.catalog.state

import app.cropview.internal.AdjustmentType
import kotlinx.coroutines.flow.FlowCollector
import layers.AssetViewLayer
import layers.TextViewLayer
import styles.FilterInfo
import styles.FontInfo

// Applies each collected value to the currently selected layer; kind selects which property it is.
internal class EditorPropertyCollector(
    private val model: CatalogStore,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Kind numbers follow collectFlow's order, so kind 1 comes from sortFlow and means
        // brightness; any kind above 7 lands in the font branch.
        when (kind) {
            0 -> {
                // The cast is not checked against the kind, so a null or a value of another type
                // throws here and out of collect.
                val text = value as String
                // If the selection is not a text layer, the value is dropped and nothing changes.
                val layer = model.editorState.get().layer as? TextViewLayer
                if (layer != null) {
                    layer.view.setText(text)
                }
            }
            1 -> {
                // Any Number is accepted, so an Int 40 reaches the colour adjuster as 40.0f.
                val brightness = (value as Number).toFloat()
                val layer = model.editorState.get().layer as? AssetViewLayer
                if (layer != null) {
                    layer.view.adjustments.colorAdjuster.setAdjustment(brightness, AdjustmentType.BRIGHTNESS)
                }
            }
            2 -> {
                val contrast = (value as Number).toFloat()
                val layer = model.editorState.get().layer as? AssetViewLayer
                if (layer != null) {
                    layer.view.adjustments.colorAdjuster.setAdjustment(contrast, AdjustmentType.CONTRAST)
                }
            }
            3 -> {
                val saturation = (value as Number).toFloat()
                val layer = model.editorState.get().layer as? AssetViewLayer
                if (layer != null) {
                    layer.view.adjustments.colorAdjuster.setAdjustment(saturation, AdjustmentType.SATURATION)
                }
            }
            4 -> {
                val filter = value as FilterInfo
                val name = filter.name
                val colorMatrix = filter.colorMatrix
                val layer = model.editorState.get().layer as? AssetViewLayer
                if (layer != null) {
                    layer.view.adjustments.applyFilter(name, colorMatrix)
                }
            }
            5 -> {
                // toInt truncates, so a Float 2.9 becomes alignment 2.
                val alignment = (value as Number).toInt()
                val layer = model.editorState.get().layer as? TextViewLayer
                if (layer != null) {
                    layer.view.setTextViewAlignment(alignment)
                }
            }
            6 -> {
                // The size is truncated to an Int in the same way before setTextSize.
                val size = (value as Number).toInt()
                val layer = model.editorState.get().layer as? TextViewLayer
                if (layer != null) {
                    layer.view.setTextSize(size)
                }
            }
            7 -> {
                val color = (value as Number).toInt()
                val layer = model.editorState.get().layer as? TextViewLayer
                if (layer != null) {
                    layer.view.setTextColor(color)
                }
            }
            else -> {
                val font = value as FontInfo
                val state = model.editorState.get()
                val name = font.name
                val typeface = font.typeFace
                val layer = state.layer as? TextViewLayer
                if (layer != null) {
                    val view = layer.view
                    val textView = view.textView
                    // The typeface is set on the inner textView and also stored as currentFont
                    // together with its name, so both keep the same font.
                    textView.typeface = typeface
                    view.currentFont = Pair(name, typeface)
                    // post queues the layer's relayout for the new typeface on the view's UI
                    // thread, so it runs after this call returns.
                    textView.post(view::requestLayout)
                }
            }
        }
    }
}

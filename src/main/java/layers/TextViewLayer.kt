package layers

import android.view.View
import app.enums.LayerPosition
import app.enums.TextLayer
import com.quarera.designer.view.layers.TextLayerView

/**
 * Representation of a layer with a TextLayerView.
 *
 * @property view The TextLayerView.
 */
data class TextViewLayer(
    override val id: String,
    override val view: TextLayerView,
    override val layerState: TextLayer,
    private val rawPosition: LayerPosition,
) : Layer() {
    /**
     * Every access casts, so release and enableGestures fail fast on a wrong view type.
     */
    private val textView
        get() = (view as TextLayerView)

    override fun release() {
        // Only checks that the view is a TextLayerView
        textView
    }

    /**
     * Example: top 100, bottom 200, height 100, additionalHeight 30 gives top 85, bottom 215,
     * height 130.
     */
    override val position
        // Grow the bounds by the additional height, split evenly above and below
        get() = LayerPosition.copy(
            rawPosition,
            (rawPosition.top - rawPosition.additionalHeight / 2).toInt(),
            (rawPosition.bottom + rawPosition.additionalHeight / 2).toInt(),
            (rawPosition.height + rawPosition.additionalHeight).toInt(),
            0,
        )

    /**
     * Read from the view on each access, so it reflects the current flag.
     */
    override val isInteractive: Boolean
        get() = textView.interactive.get()

    override fun enableGestures() {
        // Only checks that the view is a TextLayerView
        textView
    }

    override fun applyState() = textView.setState(layerState)

    /**
     * Prints rawPosition, not the expanded position.
     */
    override fun toString(): String =
        "TextViewLayer(id=$id, view=$view, layerState=$layerState, position=$rawPosition)"
}

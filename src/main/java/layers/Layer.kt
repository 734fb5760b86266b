package layers

import android.view.View

/**
 * A layer of the designer's page as its view holders (AssetViewLayer, ImageViewLayer, TextViewLayer)
 * declare it: its id, view, state and position (each holder narrows their types), and what the
 * designer does with it. Written from those subclasses' overrides.
 */
abstract class Layer {
    abstract val id: String
    abstract val view: View
    abstract val layerState: Any
    abstract val position: Any

    /** Whether the layer takes gestures (an asset layer does, an image layer doesn't). */
    abstract val isInteractive: Boolean

    /** Frees the view's callbacks and gesture state. */
    abstract fun release()

    abstract fun enableGestures()

    /** Puts [layerState] on the view. */
    abstract fun applyState()

    /** The designer unselects the layer. */
    open fun clearSelection() {
        view.isSelected = false
    }

    /** The font of a text layer (null for other layers). */
    open fun fontInfo(): layerviews.TextLayerView? = null
}

package layers

import app.designer.layers.PhotoLayer
import layerviews.ImageLayerView

/** A designer page's photo frame: its [PhotoLayer] (photo, crop, filter, adjustments) shown by an [ImageLayerView]. */
class PhotoFrameLayer(override val id: String, override val view: ImageLayerView) : Layer(), ImageLayer {
    override var layerState: PhotoLayer = PhotoLayer(id)
    override val position: Any get() = view.layoutParams ?: Unit
    override val isInteractive: Boolean get() = true
    override fun release() = view.setImageDrawable(null)
    override fun enableGestures() {}
    override fun applyState() = view.show(layerState)

    /** The frame's photo layer. */
    fun getContent(): PhotoLayer = layerState
}

package layers

import app.cart.CropInfoDomainModel
import app.designer.layers.PhotoLayer
import app.enums.CropInfoState
import app.enums.FilterLayer as AssetState
import app.enums.FilterParams
import app.enums.ImageType
import app.enums.LayerPosition
import app.enums.PositionState
import app.filters.FilterRepository
import app.filters.FilterRepositoryImpl
import com.quarera.designer.view.layers.AssetLayerView
import enums.ImageSource
import org.koin.core.context.GlobalContext

/**
 * A designer page's photo frame: its [PhotoLayer] (photo, crop, filter, adjustments) shown by an [AssetLayerView],
 * whose crop view places the photo at its crop in a frame of the page's shape ([frameWidth] by [frameHeight]) and
 * lets the user move and zoom it there. The first commit's [AssetViewLayer] puts the state on the view and turns its
 * gestures on and off; [viewCrop] reads back where the user left the photo.
 */
class PhotoFrameLayer(override val id: String, override val view: AssetLayerView) : Layer(), ImageLayer {
    override var layerState: PhotoLayer = PhotoLayer(id)
    var frameWidth = 1f
    var frameHeight = 1f
    override val position: Any get() = view.layoutParams ?: Unit
    override val isInteractive: Boolean get() = true

    private val assetLayer get() = AssetViewLayer(id, view, assetState(), LayerPosition(0, 0, 0, 0, 0, 0, 0f))
    override fun release() = assetLayer.release()
    override fun enableGestures() = assetLayer.enableGestures()
    override fun applyState() = assetLayer.applyState()

    /** The frame's photo layer. */
    fun getContent(): PhotoLayer = layerState

    /**
     * The part of the photo that the frame shows now, in image pixels, kept inside the photo as the crop view settles
     * it after the touch; null before a photo with its size is in.
     */
    fun viewCrop(): CropInfoDomainModel? {
        val crop = view.getState().imageSource?.cropInfo?.takeIf { it.width > 0f && it.height > 0f } ?: return null
        val width = layerState.imageWidth?.toFloat() ?: return null
        val height = layerState.imageHeight?.toFloat() ?: return null
        val cropWidth = (crop.width * width).coerceAtMost(width)
        val cropHeight = (crop.height * height).coerceAtMost(height)
        val left = (crop.left * width).coerceIn(0f, width - cropWidth)
        val top = (crop.top * height).coerceIn(0f, height - cropHeight)
        return CropInfoDomainModel(top = top, left = left, right = left + cropWidth, bottom = top + cropHeight)
    }

    /** The layer as the view takes it: the photo with its crop as fractions of the photo, its filter's matrix and adjustments. */
    private fun assetState(): AssetState {
        val photo = layerState
        val width = photo.imageWidth?.toFloat()
        val height = photo.imageHeight?.toFloat()
        val crop = photo.crop?.takeIf { width != null && height != null }?.let {
            CropInfoState(it.left / width!!, it.top / height!!, it.right / width, it.bottom / height)
        }
        val matrix = (GlobalContext.getOrNull()?.getOrNull<FilterRepository>() as? FilterRepositoryImpl)?.matrixFor(photo.filterId)
        return AssetState(
            FilterParams(photo.brightness, photo.contrast, photo.saturation, photo.filterId, matrix), null,
            if (photo.imageUri == null) ImageType.NONE else ImageType.LOCAL_IMAGE, null,
            photo.imageUri?.let { ImageSource(it, photo.imageWidth, photo.imageHeight, crop) }, 0,
            PositionState(0f, 0f, frameWidth, frameHeight, 0f, false), null,
        )
    }
}

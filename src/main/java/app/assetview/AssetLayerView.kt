/*
 * Shows one photo layer as a FilterLayer that can be cropped, moved and colour-adjusted. setState
 * keeps the layer and, for the three image types, loads its picture into the inflated CropView
 * with its product size, position and crop. Once loading ends, it applies the layer's filter and
 * adjustments. getState reads the image, crop, filter and adjustments back from the CropView and
 * copies size, label, z-index and position from the last layer set, so setState must run before
 * getState.
 */
package app.assetview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quarera.crop_imageview.cropview.CropView
import com.quarera.pelredor.cvs.R
import crop.ItemInfo
import app.crop.CropInfo
import app.cropframes.toCropInfo
import app.gardevia.ui.setAdjustment
import com.quarera.crop_imageview.cropview.setImage
import app.cropview.internal.AdjustmentType
import app.enums.CropInfoState
import app.enums.FilterLayer
import app.enums.FilterParams
import enums.ImageSource
import app.enums.ImageType
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layerview.StatefulView

@SuppressLint("ViewConstructor")
class AssetLayerView(
    context: Context,
    val scope: CoroutineScope,
    val uiDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher
) : FrameLayout(context, null, 0), StatefulView<FilterLayer> {
    /**
     * Image type of the last layer set. It is NONE until then and when the layer has no picture,
     * which makes cropSet false and makes getState report no image source.
     */
    private val cropState: AtomicReference<ImageType> = AtomicReference(ImageType.NONE)
    private lateinit var currentState: FilterLayer

    val cropSet: Boolean
        get() = cropState.get() != ImageType.NONE

    init {
        // ViewGroups skip their own drawing by default; this turns it back on.
        setWillNotDraw(false)
        LayoutInflater.from(context).inflate(R.layout.asset_layer_view_layout, this, true)
    }

    /**
     * Property initializers run after the init block above, so the layout is already inflated when
     * these lookups run.
     */
    private val imageView: AppCompatImageView = findViewById(R.id.imageView)!!
    val cropView: CropView = findViewById<CropView>(R.id.cropView)!!.apply {
        gestureImageView.setGesturesEnabled(true)
    }

    /** The photo's colour adjustments and filter (app.catalog.state.EditorPropertyCollector sets them). */
    val adjustments = PhotoAdjustments(this)

    private fun setImage(filterLayer: FilterLayer) {
        val imageType = filterLayer.imageType
        val imageSource = filterLayer.imageSource
        // Set before loading starts, so getState already treats the layer as an image while it is
        // still loading.
        cropState.set(imageType)

        when (imageType) {
            ImageType.LOCAL_IMAGE,
            ImageType.IMAGEPORTION,
            ImageType.MASKIMAGE -> {
                val filePath = imageSource?.imageUri.toString()
                val productSize = filterLayer.productSize
                val positionState = filterLayer.positionState
                val cropInfo = imageSource?.cropInfo?.let { cropState ->
                    CropInfo(cropState.left, cropState.top, cropState.right, cropState.bottom)
                }

                // The coroutine starts on the IO dispatcher but does its work on the UI
                // dispatcher, because CropView is a view and must be touched on the UI thread.
                scope.launch(ioDispatcher) {
                    withContext(uiDispatcher) {
                        // The load callback reads currentState when it fires, so if setState was
                        // called again in the meantime, the newer layer's filters are applied.
                        cropView.setImage(filePath, productSize, positionState, cropInfo) { _: ItemInfo ->
                            setFilters(currentState)
                        }
                    }
                }
            }
            ImageType.NONE -> {

            }
        }
    }

    /**
     * Only non-null values are applied. The filter needs both an id and a colour matrix, and a
     * missing brightness, contrast or saturation leaves the CropView's current value unchanged.
     */
    private fun setFilters(filterLayer: FilterLayer) {
        val filterParams = filterLayer.filterParams

        filterParams.filterId?.let {
            val cm = filterParams.colorMatrix
            if (cm != null) {
                cropView.applyFilter(it, cm)
            }
        }

        filterParams.brightness?.let {
            cropView.gestureImageView.setAdjustment(it.toFloat(), AdjustmentType.BRIGHTNESS)
        }

        filterParams.contrast?.let {
            cropView.gestureImageView.setAdjustment(it.toFloat(), AdjustmentType.CONTRAST)
        }

        filterParams.saturation?.let {
            cropView.gestureImageView.setAdjustment(it.toFloat(), AdjustmentType.SATURATION)
        }
    }

    override fun getState(): FilterLayer {
        // Only image types get an ImageSource, built from the CropView's current URI, size and
        // crop rectangle.
        val imageSource = when (cropState.get()) {
            null,
            ImageType.NONE -> {
                null
            }
            ImageType.LOCAL_IMAGE,
            ImageType.MASKIMAGE,
            ImageType.IMAGEPORTION -> {
                ImageSource(
                    imageUri = cropView.imageUri,
                    imageWidth = cropView.imageWidth,
                    imageHeight = cropView.imageHeight,
                    cropInfo = cropView.imageState.toCropInfo().run {
                        CropInfoState(x1, y1, x2, y2)
                    })
            }
        }

        val imageType = cropState.get()
        val brightness = cropView.currentBrightness
        val contrast = cropView.currentContrast
        val saturation = cropView.currentSaturation
        // The default "NORMAL" filter is stored as an empty id
        val filterId = cropView.currentFilterId.takeIf { it != "NORMAL" }
            ?: ""
        val colorMatrix = cropView.currentCropImageFilter

        val filterParams = FilterParams(
            brightness,
            contrast,
            saturation,
            filterId,
            colorMatrix
        )

        // Size, label, z-index and position are not read back from the view but copied from the
        // layer last passed to setState.
        return FilterLayer(
            filterParams = filterParams,
            productSize = currentState.productSize,
            imageType = imageType,
            label = currentState.label,
            imageSource = imageSource,
            zIndex = currentState.zIndex,
            positionState = currentState.positionState,
            null
        )
    }

    override fun setState(state: FilterLayer) {
        currentState = state

        setImage(state)
    }
}

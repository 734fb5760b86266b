/*
 * Coordinates several design canvases held in elements and routes editor actions to the one whose
 * position matches activeDesignId. Getters read the selected design's current layer by casting its
 * view to the asset or text binding. They return null when nothing is selected or the layer is the
 * other kind. Mutators mark the design dirty first, then either change the view directly or launch
 * the change on the selection state's own scope. The remaining members act across all designs:
 * rendering frames to bitmaps, checking readiness, resetting zoom and pan, selecting a layer by id
 * and placing a counter-scaled tooltip.
 */
package app.designer.layers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.r1_2
import app.assetview.AssetLayerView
import app.assetview.LayerViewBinding
import app.config.ExecutorConfig
import app.designer.callbacks.DesignerActionHandler
import app.designer.callbacks.DesignerContent
import app.designer.errors.mergeEventFunction
import app.designer.fonts.DesignFontController
import app.domain.design.DesignErrorsLiveData
import app.enums.Arrangement
import app.enums.ArrangementState
import app.enums.AssetViewColorState
import app.enums.FilterLayerRef
import app.enums.ImageType
import app.filters.FilterRepository
import app.livedata.mergeWith
import app.utils.dpToPx
import com.quarera.pelredor.cvs.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import layers.AssetViewLayer
import layers.Layer
import layers.TextViewLayer

/**
 * Every per-layer call goes through findSelectedDesign, so if activeDesignId names a position not
 * in elements, getters return null and setters do nothing.
 */
class MultipleDesignController(
    val filterService: FilterRepository,
    val colorSource: ExecutorConfig,
    val owner: r1_2,
    val storage: DesignerActionHandler,
    val sessionStore: DesignerContent,

) {
    /**
     * Main.immediate runs a block in place when already on the main thread instead of posting it.
     */
    val uiDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
    val showDesignIcons: Boolean = true
    val defaultLayerErrorIcon: Int = R.drawable.ic_designer_layer_error_24dp
    var activeDesignId: Int = 0
    /**
     * Each model's position is the key compared with activeDesignId; if two models share a
     * position, the first in the list wins.
     */
    val elements:ArrayList<MultipleDesignModel> = arrayListOf()
    val invalidLayersEvent = DesignErrorsLiveData(1)
    val errorLayers = DesignErrorsLiveData(0)
    /**
     * Combines both error sources into a single observable stream using mergeEventFunction.
     */
    val designErrorsLiveData = invalidLayersEvent.mergeWith(
        errorLayers,
        mergeEventFunction()
    )
    val loadingStateLiveData = Mutex(false)

    /**
     * Places a tooltip just below the selected layer, scaled so it keeps its on-screen size while
     * the design view is zoomed; does nothing without a selected design or a layer position.
     */
    fun showTooltip(){
        findSelectedDesign()?.apply {
            val currentLayer = selectionState.currentLayer()
            currentLayer?.getPosition()?.let {
                val view = designView.touchHelper
                view.scale = designView.scale
                val parentLayout = view.parent as RelativeLayout
                // The tooltip is anchored to the bottom edge of the layer
                val newPosition = it.copy(top = it.bottom)

                // Initialize tooltip if null
                if (view.tooltip == null) {
                    // Inflated only once and kept on the touch helper, so later calls reuse and
                    // reposition the same view.
                    view.tooltip = View.inflate(
                        parentLayout.context,
                        R.layout.tool_tip_layout,
                        null
                    ) as FrameLayout
                }

                view.tooltip?.findViewById<ComposeView>(R.id.compose_view)?.let {
                    // The Compose content is set again on every call, with its dismiss action
                    // bound to the touch helper.
                    it.setContent {
                        ToolTipMessageForDesignElements(view::dismiss).invoke()
                    }
                }
                view.tooltip?.apply {
                    if (visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                    }
                    val tooltipWidthPx = 120.dpToPx()   // unscaled width
                    val tooltipHeightPx = 30.dpToPx()   // unscaled height

                    // Scaling by 1/scale around the view's centre pivot moves its visible top edge
                    // down by half the lost height, and this offset cancels that. With a 60px
                    // height at scale 2: 60 × (1 − 0.5) / 2 = 15, so topMargin is layer bottom −
                    // 15 + 2. At scale 1 the offset is 0.
                    val pivotspace = tooltipHeightPx.toFloat() * (1f - (1f / view.scale)) / 2
                    val params = RelativeLayout.LayoutParams(
                        tooltipWidthPx,
                        tooltipHeightPx
                    ).apply {
                        topMargin = newPosition.top.toInt() - (pivotspace).toInt() + 2
                        // Centres the tooltip under the layer: with layer left 100, width 200 and
                        // a 240px tooltip, leftMargin = 100 + 100 − 120 = 80.
                        leftMargin = newPosition.left.toInt() + newPosition.width/2 - 120.dpToPx()/2
                    }

                    layoutParams = params

                    // Achieve zoom-out effect by scaling down the total view
                    scaleX = 1f / view.scale
                    scaleY = 1f / view.scale

                    // Add to parent layout if not already added
                    if (parentLayout.indexOfChild(this) == -1) {
                        parentLayout.addView(this)
                    }

                    // Set up click listener for dismissal
                    findViewById<View>(R.id.overlayView)?.setOnClickListener {
                        view.dismiss()
                    }
                }
            }
        }
    }



    /**
     * Parses the selected asset layer's stored source string; null when no design is selected, the
     * current layer is not an asset layer, or it has no source.
     */
    fun getAssetUri():Uri?{
        findSelectedDesign()?.let {
            (it.selectionState.currentLayer() as? AssetViewLayer)?.let {
                (it.view as AssetLayerView).state.source?.uri?.let {
                    return Uri.parse(it)
                }
            }
        }
        return null
    }

    /**
     * requireNotNull throws IllegalArgumentException when the id or matrix is null, so a selected
     * asset layer without a filter throws instead of returning null.
     */
    fun getColorFilter(): Pair<String,ColorMatrix>? {
        findSelectedDesign()?.let {
            (it.selectionState.currentLayer() as? AssetViewLayer)?.let {
                val assetLayer = (it.view as AssetLayerView)
                return Pair(
                    requireNotNull(assetLayer.state.filter.filterId),
                    requireNotNull(assetLayer.state.filter.colorMatrix),
                )
            }
        }
        return null
    }
    fun getSelectedLayer(): Layer? {
        return findSelectedDesign()?.selectionState?.currentLayer()
    }


    /**
     * Returns the designer of the first element whose position equals activeDesignId, or null if
     * none matches.
     */
    private fun findSelectedDesign(): DesignFontController? {
        return elements.find { it.position == this@MultipleDesignController.activeDesignId }?.designer
    }

    /**
     * The text getters below share one pattern: they act only when the current layer is a
     * TextViewLayer, cast its view to LayerViewBinding, and otherwise return null.
     */
    fun getTextState(): ArrangementState? {
        findSelectedDesign()?.let {
            (it.selectionState.currentLayer() as? TextViewLayer)?.let {
                return (it.view as LayerViewBinding).state.arrangement
            }
        }
        return null
    }

    fun getTextStyle(): AssetViewColorState? {
        findSelectedDesign()?.let {
            (it.selectionState.currentLayer() as? TextViewLayer)?.let {
                return (it.view as LayerViewBinding).state.style.colorState
            }
        }
        return null
    }

    fun getDefaultTextSize(): Int? {
        findSelectedDesign()?.let {
            (it.selectionState.currentLayer() as? TextViewLayer)?.let {
                return (it.view as LayerViewBinding).getDefaultSize()
            }
        }
        return null
    }
    fun getTextFont(): Pair<String,ColorMatrix>? {
        findSelectedDesign()?.let {
            (it.selectionState.currentLayer() as? TextViewLayer)?.let {
                val assetLayer = (it.view as LayerViewBinding)
                val textFont = assetLayer.getCurrentTextFont()
                return textFont
            }
        }
        return null
    }

    /**
     * The pair holds the stored limit and the binding's own out-of-bounds check, and either half
     * may itself be null.
     */
    fun getTextOutOfBounds(): Pair<Int?, Boolean?> ? {
        findSelectedDesign()?.let {
            (it.selectionState.currentLayer() as? TextViewLayer)?.let {
                val assetLayer = (it.view as LayerViewBinding)
                val textOutOfBoundsLimit = assetLayer.state.outOfBoundsLimit
                val isTextOutOfBounds = assetLayer.getIsOutOfBounds()
                return Pair(textOutOfBoundsLimit, isTextOutOfBounds)
            }
        }
        return null
    }





    /**
     * Renders each design frame into a fresh bitmap keyed to that design's layers; nothing is
     * cached between calls.
     */
    fun renderLayerBitmaps(): MutableMap<Bitmap, List<Arrangement>> {
        return elements.map {
            val designer = it.designer
            val frameView = designer.designView
            val frameRect = designer.frame.rect

            // Perform manual measure/layout to simulate a real layout pass
            frameView.measure(
                View.MeasureSpec.makeMeasureSpec(frameView.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(frameView.height, View.MeasureSpec.EXACTLY)
            )
            // Exact specs at the current size and layout at the current bounds refresh child
            // positions without moving or resizing the frame before drawing.
            frameView.layout(frameView.left, frameView.top, frameView.right, frameView.bottom)
            // Create a bitmap matching the size of the design frame
            val frameBitmap = Bitmap.createBitmap(
                frameRect.width(),
                frameRect.height(),
                Bitmap.Config.ARGB_8888
            )
            // Create a canvas for drawing manually
            val canvas = Canvas(frameBitmap)
            // Fill with white
            canvas.drawColor(Color.WHITE)
            // Translate the canvas so that the frameRect region is captured correctly
            canvas.translate(-frameRect.left.toFloat(), -frameRect.top.toFloat())
            // Draw the layout onto the canvas
            frameView.draw(canvas)
            // Pair the rendered bitmap with the design's layers
            frameBitmap to it.designer.getLayers()
        }.toMap().toMutableMap()
    }
    /**
     * True only when every design reports a frame and every layer across all designs is locked. An
     * empty elements list or designs with no layers give true.
     */
    fun areAllLayersReady(): Boolean {
        if (!elements.all { it.designer.hasFrame.get() }) {
            return false
        }
        // Layers are gathered through renderLayerBitmaps, so this check also draws every frame.
        val allLayers = renderLayerBitmaps().map {
            it.value
        }.flatten()
        if(allLayers.isNotEmpty()){
            return allLayers.all {
                it.isLocked()
            }
        }
        return true
    }

     /**
      * The dirty flag is set at once, but the filter is applied later in a coroutine on the
      * selection state's scope, so the change may not be visible yet when this returns.
      */
     fun applyFilter(filterId: String, colorMatrix: ColorMatrix) {
         findSelectedDesign()?.let {
             it.markDirty()
             val selectionState = it.selectionState
             selectionState.scope.launch(selectionState.dispatcher) {
                 selectionState.setState(filterId, colorMatrix)
             }
         }
    }

    /**
     * Does nothing when the URI already equals the current source or the current layer is not an
     * asset layer.
     */
    fun setLocalImage(uri: Uri) {
        if(getAssetUri() != uri){
            if(getSelectedLayer() is AssetViewLayer) {
                findSelectedDesign()?.let { designer ->
                    designer.markDirty()
                    val assetViewLayer = designer.selectionState.currentLayer() as AssetViewLayer
                    (assetViewLayer.view as AssetLayerView).apply {
                        // copy keeps the rest of the asset state while swapping in the local URI
                        // and image type.
                        setState(
                            state.copy(
                                source = FilterLayerRef(uri.toString(), -1, -1, null),
                                imageType = ImageType.LOCAL_IMAGE
                            )
                        )
                        (assetViewLayer.view as AssetLayerView).cropState.cropView.setGesturesEnabled(true)
                    }
                    // Replacing the click listener makes a tap on this layer reopen image
                    // selection for it.
                    assetViewLayer.getView().setOnClickListener {
                        designer.selectImageFrom(assetViewLayer)
                    }

                }
            }
        }
    }

    /**
     * Like applyFilter, marks the design dirty synchronously and applies the depth change
     * asynchronously on the selection state's dispatcher.
     */
    fun setDepth(depth: Int) {
        findSelectedDesign()?.let {
            it.markDirty()
            val selectionState = it.selectionState
            selectionState.scope.launch(selectionState.dispatcher) {
                selectionState.changeDepth(depth)
            }
        }
    }

    /**
     * Same order as above: dirty first, then the launch; a null name is passed straight to
     * setName.
     */
    fun setLayerName(name: String?) {
        findSelectedDesign()?.let {
            it.markDirty()
            val selectionState = it.selectionState
            selectionState.scope.launch(selectionState.dispatcher) {
                selectionState.setName(name)
            }
        }

    }

    /**
     * Returns the selected design view to scale 1 and zero translation, then clears the crop,
     * empties the frame overlay and hides the tooltip.
     */
    fun resetViewTransform(skipAnimation: Boolean) {
        findSelectedDesign()?.let {

            it.showTooltipEnabled.value = false

            val designView = it.designView

            designView.cropRect = null

            // Animate view transformations back to original state
            val scaleXAnimator = ObjectAnimator.ofFloat(designView, "scaleX", designView.scaleX, 1f)
            val scaleYAnimator = ObjectAnimator.ofFloat(designView, "scaleY", designView.scaleY, 1f)
            val translationXAnimator =
                ObjectAnimator.ofFloat(designView, "translationX", designView.translationX, 0f)
            val translationYAnimator =
                ObjectAnimator.ofFloat(designView, "translationY", designView.translationY, 0f)

            // Cancel any ongoing transform animation on the design view
            designView.fadeOutAnimator?.cancel()
            designView.fadeOutAnimator = AnimatorSet()

            designView.fadeOutAnimator.apply {
                this?.playTogether(
                    scaleXAnimator,
                    scaleYAnimator,
                    translationXAnimator,
                    translationYAnimator
                )
                // A zero duration still goes through the animator, so the end values are applied
                // right away.
                this?.duration = if (skipAnimation) {
                    0L
                } else {
                    500L
                }
                this?.start()
            }

            // Clear any existing frame overlay and redraw it
            designView.frameOverlay?.let {
                // Emptying the rect and invalidating makes the overlay redraw with no frame.
                it.frameRect.setEmpty()
                it.invalidate()
            }

            designView.touchHelper.tooltip?.visibility = View.GONE
        }
    }

    /**
     * Finds the first design whose layers contain layerId, then looks the layer up again in that
     * design's selection state. If either lookup misses, nothing happens.
     */
    fun selectLayer(isAssetLayerClicked: Boolean, layerId: String, showControls: Boolean) {
        val designFont = elements.find {
            it.designer.getLayers()
                .find { it.id() == layerId } != null
        }
        if(designFont != null){
            val designfont = designFont.designer
            val selectLayer = designfont.selectionState.layers.get().items.find {
                it.getLayerState().id() == layerId
            }
            if(selectLayer!=null){
                // stopEditMode takes the asset-click flag, so clicking an asset layer leaves edit
                // mode.
                designfont.selectElement(
                    layer = selectLayer,
                    stopEditMode = isAssetLayerClicked,
                    showControls = showControls
                )
            }
        }
    }


}

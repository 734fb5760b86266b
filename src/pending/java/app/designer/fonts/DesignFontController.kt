/*
 * Drives element selection, font collection and the frame overlay around one DesignView.
 * applyFonts must bind designView, elements, fontSource and activeFontManager before any method
 * reads them, or they throw on the unset lateinit fields. Selecting a layer records it in
 * selectionState, deselects the other layers, animates the view to fit the element and recolours
 * the overlay through highlightFrame. collectFonts walks layout items with busy set, invalidating
 * the view and marking dirty for each one. scaledItems reads the items back with font sizes made
 * relative to the product frame height.
 */
package app.designer.fonts

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.r1_2
import app.catalog.state.CatalogStore
import app.compose.helpers.dpToPx
import app.designer.layers.DesignView
import app.enums.LayoutItem
import app.enums.ProductSize
import app.enums.TextLayer
import frames.FrameRect
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import layers.AssetViewLayer
import layers.ImageViewLayer
import layers.Layer
import layers.TextViewLayer
import logging.Logger

/**
 * Font loading, application and the animated selection overlay of the designer.
 */
class DesignFontController(
    val scope: CoroutineScope,
    val onSelectionChanged: (Layer) -> Unit,
    val hasFrame: Boolean,
    val maxItems: Int,
    val isFontSelectionOpened: () -> Boolean,
    val fontManager: r1_2,
    val uiDispatcher: CoroutineDispatcher = Dispatchers.Main,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Set by markDirty once any item has been collected; nothing in this class resets it.
     */
    var dirty: Boolean = false

    /** The hosting [DesignView]; set by [applyFonts]. */
    lateinit var designView: DesignView

    lateinit var elements: ProductSize

    lateinit var fontSource: FrameRect

    /** Font manager bound to the current filter model; set by [applyFonts]. */
    lateinit var activeFontManager: r1_2

    var pending: Boolean = false

    val selectionState = CatalogStore(scope)

    /** Guards the binding done by [applyFonts]. */
    val loadJob = Mutex()

    /**
     * True from the start of collectFonts until its flow completes, including when it ends by
     * cancellation or failure.
     */
    val busy = AtomicBoolean(false)

    val overlayVisible = MutableLiveData(false)

    /**
     * Refers to the same LiveData object as overlayVisible, not a copy.
     */
    val overlayVisibleData = overlayVisible

    val fontSelection = MutableLiveData<Any>()

    init {
        // Loads the font list off the main thread; postValue is used because it may be called from
        // a background thread.
        scope.launch(ioDispatcher) {
            fontSelection.postValue(fontManager.fonts())
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun collectFonts(items: List<LayoutItem>) {
        // Emits each item in order, sets busy on start, then invalidates the view, marks dirty and
        // hides the overlay for each item, and clears busy on completion; the identity mapLatest
        // steps pass items through unchanged.
        flow { items.forEach { emit(it) } }
            .flowOn(ioDispatcher)
            .onStart { busy.set(true) }
            .flowOn(uiDispatcher)
            .mapLatest { item -> item }
            .onEach { designView.invalidate() }
            .flowOn(uiDispatcher)
            .onEach { markDirty() }
            .mapLatest { item -> item }
            .mapLatest { item -> item }
            .onEach { overlayVisible.postValue(false) }
            .onCompletion { busy.set(false) }
            .collect()
    }

    /**
     * Copies the layer's frame bounds and corner radius into the overlay and switches its paint
     * colour; if the design view has no frameOverlay, nothing happens.
     */
    fun highlightFrame(layer: Layer, highlighted: Boolean) {
        val rect = Rect(
            layer.position().frameRectLeft,
            layer.position().frameRectTop,
            layer.position().frameRectRight,
            layer.position().frameRectBottom
        )
        val design = designView
        val cornerRadius = layer.frame().cornerRadius()
        val view = design.frameOverlay
        if (view != null) {
            val paint = view.paint
            view.frameRect = rect
            view.cornerRadius = cornerRadius
            if (highlighted) {
                paint.color = view.highlightColor
            } else {
                paint.color = view.normalColor
            }
            view.invalidate()
        }
    }

    /**
     * The stored layout items, with each text item's font size expressed relative to the height of
     * the product frame.
     */
    fun scaledItems(): List<LayoutItem> {
        // Text items must have a non-null textSize or this throws; for example, a textSize of 40
        // on a frame 800 high gives a fontScale of 0.05.
        return selectionState.layoutItems().map { item ->
            if (item is TextLayer) {
                item.copy(
                    textStyle = item.textStyle.copy(
                        fontScale = item.textSize!!.toFloat() / designView.productFrame.height
                    )
                )
            } else {
                item
            }
        }
    }

    fun selectElement(layer: Layer, openFontPicker: Boolean, fitToScreen: Boolean) {
        val store = selectionState
        val state = store.state
        state.get().selectedLayer = layer
        onSelectionChanged(layer)
        val isAsset = layer is AssetViewLayer
        when (layer) {
            is AssetViewLayer -> Unit
            is TextViewLayer -> {
                val text = layer.content().textViewText
                // Reports the new text to the store asynchronously on the store's own dispatcher,
                // so it may arrive after this method returns.
                store.scope.launch(store.dispatcher) { store.onTextChanged(text) }
            }
            is ImageViewLayer -> Unit
        }
        layer.select()
        // Every layer except the one the store now reports as selected is deselected.
        for (other in state.get().layers) {
            if (other != store.selectedLayer()) {
                other.deselect()
            }
        }

        val view = designView
        val position = layer.position()
        // Centre the element in the space left free by the bars instead of above the bottom edge.
        val centerInFreeSpace = isAsset || openFontPicker || isFontSelectionOpened()
        // Refits only when the element's position differs from the last one fitted, unless
        // fitToScreen forces it.
        if (view.filter != position || fitToScreen) {
            view.filter = position
            val width = position.width
            val height = position.height
            // The element is scaled to fit the crop rect, capped at 5x; a 200x100 element in a
            // 1000x800 crop gives min(5, min(8, 5)) = 5.
            view.scale = min(view.cropRect.width() / width, min(view.cropRect.height() / height, 5f))
            val centerX = width / 2 + position.frameRectLeft
            val centerY = height / 2 + position.frameRectTop
            val cropRect = view.cropRect
            val targetCenterX = cropRect.width() / 2 + cropRect.left
            val scaledHeight = height * view.scale
            // The view's on-screen top is measured only once, then reused for later fits.
            if (view.selectedIndex == null) {
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                view.selectedIndex = rect.top
            }
            val targetTop: Int
            if (centerInFreeSpace) {
                val viewTop = requireNotNull(view.selectedIndex).toInt()
                val freeTop = dpToPx(view.insetTop) + viewTop
                val freeBottom = view.resources.displayMetrics.heightPixels -
                    dpToPx(view.designWidth) -
                    dpToPx(view.extraHeight)
                val freeHeight = (freeBottom - freeTop).toFloat()
                // If the scaled element is taller than the free band, the scale shrinks by their
                // ratio; a scaled height of 600 in a band 450 high multiplies the scale by 0.75.
                if (scaledHeight > freeHeight) {
                    view.scale = freeHeight / scaledHeight * view.scale
                }
                // The band's midpoint is converted from screen coordinates to view coordinates by
                // subtracting the view's top.
                targetTop = (freeTop + freeBottom) / 2 - viewTop
            } else {
                // Otherwise the element's centre is placed half its scaled height above the crop
                // rect's bottom edge.
                targetTop = view.cropRect.bottom - (scaledHeight / 2).toInt()
            }
            val translationX = targetCenterX - centerX
            val translationY = targetTop - centerY
            val newScale = view.scale

            // A running fit is cancelled before a new one starts with new targets.
            view.fadeInAnimator?.cancel()
            // Pivoting on the element's centre lets the scale animate without moving that point.
            view.pivotX = centerX
            view.pivotY = centerY
            val scaleToX = ObjectAnimator.ofFloat(view, "scaleX", view.scaleX, newScale)
            val scaleToY = ObjectAnimator.ofFloat(view, "scaleY", view.scaleY, newScale)
            val translationToX = ObjectAnimator.ofFloat(view, "translationX", view.translationX, translationX)
            val translationToY = ObjectAnimator.ofFloat(view, "translationY", view.translationY, translationY)

            Logger.debug("onDraw: designView: translation $translationX, $translationY")

            view.fadeInAnimator = AnimatorSet()

            view.fadeInAnimator?.let {
                // Scale and translation animate together over 500 ms from the view's current
                // values.
                it.playTogether(scaleToX, scaleToY, translationToX, translationToY)
                it.duration = 500L
                it.start()
            }

            view.invalidate()
        }
        overlayVisible.value = true
        val selected = store.selectedLayer()
        // The overlay takes its highlight colour only when the selected layer is assigned to the
        // face page.
        highlightFrame(layer, selected?.isAssignedToFacePage() == true)
    }

    fun removeFrameView() {
        val holder = designView.frameViewHolder
        // The container must be a RelativeLayout, or the cast throws.
        val container: ViewGroup = holder.container as RelativeLayout
        val frameView = holder.frameView as FrameLayout?
        if (frameView != null && container.indexOfChild(frameView) != -1) {
            container.removeView(frameView)
            // Clearing the reference makes a repeated call a no-op.
            holder.frameView = null
        }
    }

    fun markDirty() {
        if (!dirty) dirty = true
    }
}

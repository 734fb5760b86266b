package multidesign

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import app.cart.CropInfoDomainModel
import app.cropview.internal.AdjustmentType
import app.designer.callbacks.DesignText
import app.designer.layers.PhotoLayer
import com.quarera.designer.view.layers.AssetLayerView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import layers.Layer
import layers.PhotoFrameLayer
import layers.TextLayer
import photoadjust.PhotoAdjustmentRanges
import java.util.concurrent.atomic.AtomicReference

/** The layers of one designer page. */
data class EditorState(val layers: List<Layer>)

/**
 * Edits one page's layers on the main thread ([dispatcher]) in [scope]: selection, the photo's adjustments, the text's
 * font. Each change to the photo is handed to [onChange] (a `Pair` of the adjustment and its value), and the selected
 * layer to [onSelected].
 */
class DesignEditor(
    val scope: CoroutineScope,
    private val onChange: (Any?) -> Unit,
    private val onSelected: (Layer) -> Unit,
    val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) {
    val state = AtomicReference(EditorState(emptyList()))
    private var selected: Layer? = null

    fun selectedLayer(): Layer? = selected

    fun select(layer: Layer) {
        selected?.clearSelection()
        selected = layer
        layer.view.isSelected = true
        onSelected(layer)
    }

    /** Sets the selected photo's adjustment [type] to [value], kept in its range. */
    fun setAdjustment(type: AdjustmentType, value: Float) {
        val layer = selected as? PhotoFrameLayer ?: return
        layer.layerState = layer.layerState.adjusted(type, value)
        layer.applyState()
        onChange(type to PhotoAdjustmentRanges.clamp(type, value))
    }

    /** The selected photo's [crop] (image pixels) as the user left it in the frame. */
    fun cropChanged(crop: CropInfoDomainModel) = onChange(crop)

    fun setFont(name: String, typeface: Typeface) {
        val layer = selected as? TextLayer ?: return
        layer.view.textView.typeface = typeface
        layer.view.fontName = name
    }
}

/** One page of the design: its view (the page's layers) and their [editor]. */
class PageDesign(val pageIndex: Int, val view: FrameLayout, val scope: CoroutineScope, onChange: (Any?) -> Unit, onSelected: (Layer) -> Unit) {
    val editor = DesignEditor(scope, onChange, onSelected)
    var isEditing = false
        private set

    /** The page is being changed by the user. */
    fun startEditing() {
        isEditing = true
    }

    /** The page's photo frame, once laid out. */
    val photoFrame: PhotoFrameLayer? get() = editor.state.get().layers.filterIsInstance<PhotoFrameLayer>().firstOrNull()

    /**
     * Lays out the page's photo frame (of the page's [width] by [height]) and its [texts] (once) and shows [photo] in
     * it. A touch on the photo selects the frame; where the user leaves the photo once moved or zoomed, its crop
     * ([PhotoFrameLayer.viewCrop]), goes to the editor's change handler.
     */
    fun show(photo: PhotoLayer, texts: List<DesignText> = emptyList(), width: Float = 1f, height: Float = 1f) {
        val frame = photoFrame ?: PhotoFrameLayer(photo.id, AssetLayerView(view.context, scope, editor.dispatcher, Dispatchers.IO)).also { frame ->
            view.addView(frame.view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            frame.view.setOnClickListener { editor.select(frame) }
            frame.view.cropView.gestureImageView.setOnTouchedListener { touched ->
                if (touched) editor.select(frame) else frame.viewCrop()?.let(editor::cropChanged)
            }
            editor.state.set(EditorState(listOf(frame) + texts.map { text ->
                TextLayer(text.id, layerviews.TextLayerView(view.context)).also { layer ->
                    layer.view.textView.text = text.text
                    layer.view.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, text.fontSize.toFloat())
                    view.addView(layer.view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
                    layer.view.setOnClickListener { editor.select(layer) }
                }
            }))
        }
        frame.layerState = photo
        frame.frameWidth = width
        frame.frameHeight = height
        frame.applyState()
        if (photo.imageUri != null) frame.enableGestures()
    }

    /** Drops the page's layers and their views. */
    fun clear() {
        editor.state.getAndSet(EditorState(emptyList())).layers.forEach { it.release() }
        view.removeAllViews()
    }

    fun cancel() = scope.cancel()
}

/** A design of the helper: the page it lays out. */
class DesignEntry(val pageIndex: Int, val design: PageDesign)

package multidesign

import android.graphics.Typeface
import android.net.Uri
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.binding.DesignerBinding
import app.colorselection.DesignTextCapabilities
import app.colorselection.DesignerCapabilitiesService
import app.colorselection.TextColorPalette
import app.designer.DesignerItemPageUiModel
import app.designer.callbacks.DesignText
import app.designer.layers.PhotoLayer
import app.domain.design.DesignErrorInfo
import app.domain.design.DesignErrorList
import app.flow7.LoadingState
import app.flow7.Outcome
import designresources.DesignResources
import kotlinx.coroutines.CoroutineScope
import layers.Layer
import layers.TextLayer
import scopes.ScopeFactory
import kotlin.math.roundToInt

/** A MediatorLiveData that keeps the list of what it follows, so that its owner can let go of them all. */
class SourceMediator<T, S> : MediatorLiveData<T>() {
    val sources = ArrayList<S>()
}

/** The selected text layer ([selection]). */
class TextState(val selection: LayerSelection?)

class LayerSelection(private val layer: Layer) {
    fun layer(): Layer = layer
}

/**
 * The designer's editor: one [PageDesign] per page of the product, laid out from the view model's pages (each page's
 * photo frame shows the page's photo, crop, filter and adjustments), the current page shown in the designer's
 * container. The model stays the view model's: a photo put in the design and each adjustment made in an editor are
 * handed to [onDesignChanged] (a `Uri`, a `Pair` of the adjustment and its value, or the photo's crop as the user moved
 * or zoomed it, a `CropInfoDomainModel`); a tapped layer to
 * [onLayerSelected]. [designErrors] follows the pages: a page without its photo has an error, naming its photo frame.
 */
class MultipleDesignHelper(
    val designResources: DesignResources,
    val scope: CoroutineScope,
    val fontManager: (String) -> Typeface,
    private val onDesignChanged: (Any?) -> Unit,
    private val onLayerSelected: (Layer) -> Unit,
) : DesignerCapabilitiesService {

    val designs = ArrayList<DesignEntry>()
    var currentPage = 0

    /** The pages' errors, and whether the pages are laid out; it follows each page's photo ([designSources]). */
    val designErrors = SourceMediator<Pair<DesignErrorList?, Boolean?>, LiveData<*>>()
    val designSources: SourceMediator<Pair<DesignErrorList?, Boolean?>, LiveData<*>> get() = designErrors

    /** The layers followed by id (a page's photo frame is read from its page, so none yet). */
    val layerSources = SourceMediator<Layer?, Pair<String, LiveData<*>>>()

    fun currentDesign(): PageDesign? = designs.getOrNull(currentPage)?.design

    fun selectedLayer(): Layer? = currentDesign()?.editor?.selectedLayer()

    /** The selected text's size (sp) and that a text is selected; null when no text is. */
    fun selectedTextSettings(): Pair<Int?, Boolean>? = (selectedLayer() as? TextLayer)?.let { layer ->
        (layer.view.textView.textSize / layer.view.resources.displayMetrics.scaledDensity).roundToInt() to true
    }

    /** The selected text's size (sp) as drawn, which the size sheet's confirm applies (TextSizeAction kind 0). */
    fun getBidiForLine(): Int? = selectedTextSettings()?.first

    /** The selected text's size and that a text is selected (TextSizeAction kind 1), as [selectedTextSettings]. */
    fun getTextSizePair(): Pair<Int?, Boolean>? = selectedTextSettings()

    /** Applies the size sheet's [size] (sp) to the selected text. */
    fun setDepth(size: Int) = setTextSize(size)

    fun setTextSize(size: Int) {
        (selectedLayer() as? TextLayer)?.view?.textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
    }

    fun setTextColor(color: Int) {
        (selectedLayer() as? TextLayer)?.view?.textView?.setTextColor(color)
    }

    /** Sets the selected text's horizontal [gravity] (an `Alignment`'s value). */
    fun setTextAlignment(gravity: Int) {
        val textView = (selectedLayer() as? TextLayer)?.view?.textView ?: return
        textView.gravity = (textView.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK.inv()) or gravity
    }

    /** Puts the photo [uri] in the current page's frame. */
    fun addPhoto(uri: Uri) {
        currentDesign()?.startEditing()
        onDesignChanged(uri)
    }

    fun applyFont(enabled: Boolean, fontName: String, apply: Boolean) {
        if (enabled && apply) currentDesign()?.editor?.setFont(fontName, fontManager(fontName))
    }

    /** Unselects every layer; the texts get their fonts again unless [skipFontApply]. */
    fun reset(skipFontApply: Boolean) {
        for (entry in designs) {
            entry.design.editor.selectedLayer()?.clearSelection()
            if (!skipFontApply) {
                entry.design.editor.state.get().layers.filterIsInstance<TextLayer>().forEach { layer ->
                    layer.view.fontName?.let { layer.view.textView.typeface = fontManager(it) }
                }
            }
        }
    }

    /** The selected layer, when it is a text (what the text field edits). */
    fun getTextState(): TextState? = (selectedLayer() as? TextLayer)?.let { TextState(LayerSelection(it)) }

    /** The selected text layer shows [text]. */
    fun setLayerName(text: String) {
        (selectedLayer() as? TextLayer)?.view?.textView?.text = text
    }

    /** The current page's view goes back to its own scale and place (animated unless [skipAnimation]). */
    fun resetViewTransform(skipAnimation: Boolean) {
        val view = currentDesign()?.view ?: return
        if (skipAnimation) {
            view.scaleX = 1f; view.scaleY = 1f; view.translationX = 0f; view.translationY = 0f
        } else {
            view.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
        }
    }

    /** Each page's photo layer as laid out (null for a page not laid out). */
    fun buildDesignData(): List<PhotoLayer?> = designs.map { it.design.photoFrame?.layerState }

    /** Lays out the loaded pages ([state] a `Success` of [DesignerItemPageUiModel]s) and shows the selected one. */
    fun showPages(state: Outcome, binding: DesignerBinding) {
        val pages = ((state as? LoadingState)?.data as? List<*>)?.filterIsInstance<DesignerItemPageUiModel>() ?: return
        for (page in pages) {
            val entry = designs.getOrNull(page.position) ?: newDesign(page.position).also { designs.add(it) }
            val photo = page.designer.viewLayers.firstOrNull() as? PhotoLayer ?: continue
            entry.design.show(photo, page.designer.viewLayers.filterIsInstance<DesignText>(), page.designer.width, page.designer.height)
            @Suppress("UNCHECKED_CAST")
            (designSources.sources[page.position] as MutableLiveData<PhotoLayer>).value = photo
            if (page.isSelected) currentPage = page.position
        }
        val container = binding.designerContainer
        val current = designs.getOrNull(currentPage)?.design?.view ?: return
        if (current.parent !== container) {
            // The upgrade offer's compose view stays, above the page.
            for (i in container.childCount - 1 downTo 0) if (container.getChildAt(i) !== binding.designerComposeView) container.removeViewAt(i)
            (current.parent as? ViewGroup)?.removeView(current)
            container.addView(current, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
    }

    private fun newDesign(position: Int): DesignEntry {
        val photo = MutableLiveData<PhotoLayer>()
        designSources.sources.add(photo)
        designErrors.addSource(photo) { refreshErrors() }
        val design = PageDesign(position, FrameLayout(designResources.context), ScopeFactory.childScope(scope), onDesignChanged, onLayerSelected)
        return DesignEntry(position, design)
    }

    private fun refreshErrors() {
        designErrors.value = DesignErrorList(designs.mapTo(ArrayList()) { entry ->
            val frame = entry.design.photoFrame
            DesignErrorInfo(entry.pageIndex, if (frame?.layerState?.imageUri == null) listOfNotNull(frame) else emptyList())
        }) to designs.isNotEmpty()
    }

    /**
     * The design's text colours for the colour sheet, whose view model loads them once, as the designer attaches:
     * the selected text's colour is null while no text is selected.
     */
    override suspend fun loadDesign(): DesignTextCapabilities = object : DesignTextCapabilities {
        override fun getSelectedTextColor(): Int? = (selectedLayer() as? TextLayer)?.view?.textView?.currentTextColor
        override fun getTextColorLibrary(): List<TextColorPalette> = listOf(TextColorPalette(TEXT_COLORS))
    }

    companion object {
        /** The colours a text can take. */
        val TEXT_COLORS = listOf(Color.BLACK, Color.WHITE, Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW)
    }
}

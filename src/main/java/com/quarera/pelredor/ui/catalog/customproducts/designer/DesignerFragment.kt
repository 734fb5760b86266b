/*
 * Runs a product designer screen: onAttach reads the product, page and design ids from the
 * arguments and builds the MultipleDesignHelper and the view models. BaseFragment's hooks
 * startDesignerSetup, observeViewModels and setupViews then load the pages, wire the observers and
 * set up the tool and filter lists. Tool taps pass through onToolSelected, which opens a bottom
 * sheet or the photo picker and records the chosen tool in designerViewModel.toolState. Edits
 * launch coroutines on the current design's editor scope after startEditing, and sheets are found
 * again only by their tags in childFragmentManager. Saving runs through validateAndAddToCart,
 * which either shows the premium upgrade offer or launches the cart processing job. Every lateinit
 * field is set in onAttach or setupViews, so members that use them must not run before those
 * calls; onDestroy cancels each design's scope and detaches the helper's LiveData sources.
 */
package com.quarera.pelredor.ui.catalog.customproducts.designer

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import app.designer.callbacks.EditTextAction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.o1_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.main.BottomNavigationDelegate
import app.main.MainViewModel
import com.quarera.pelredor.ui.main.PhotoPickerDelegate

import adapter.MixedAdapter
import app.design3.AlignmentViewModel
import base.BaseFragment
import bindingupdates.BindingUpdate
import app.colorselection.ColorSelectionViewModel
import app.colorselection.ColorSelectionViewModelFactory
import databinding.FragmentDesignerBinding
import designerkit.AdjustmentType
import designerkit.CartAddedAction
import designerkit.DesignerCallback
import designerkit.DesignerLayerCallback
import designerkit.DesignerLazyInit
import designerkit.DesignerListener
import app.designer.callbacks.DesignerLoadCoroutine
import app.designer.callbacks.DesignerObserver
import app.designer.callbacks.DesignerViewModel
import app.designer.callbacks.DesignerViewModelFactory
import app.designer.callbacks.PagesFlowCollector
import app.designer.callbacks.TextSizeAction
import app.domain.design.DesignErrorInfo
import designerkit.ProcessorBlock
import designerloading.PagesLoadBlock
import app.designer.DesignerItemPageUiModel
import app.designer.DesignerPageIndicatorUiModel
import app.designer.DesignerFilterUiModel
import app.filters.FilterRepository
import app.filters.FilterRepositoryImpl
import colormatrix.toColorMatrix
import layers.PhotoFrameLayer
import designmodel.ProductSizeValidation
import designmodel.ValidatedConfig
import designresources.DesignResources
import f10.m_2
import app.feature.FeatureType
import fontchange.FontChangeBlock
import app.font2.FontsViewModel
import headers.HeaderTitleUpdate
import app.catalog.state.FloatEmitContinuation
import layers.ImageLayer
import layers.TextLayer
import android.view.Gravity
import app.colorselection.ColorSelectionBottomSheetDialogFragment
import app.design3.AlignmentBottomSheetFragment
import app.font2.FontsBottomSheetFragment
import layerviews.LayerViewCallback
import layerviews.TextLayerView
import lifecyclelaunch.LifecycleLaunchers
import logging.AppLog
import app.renvilia.RenviLiaBottomSheet
import app.renvilia.RenviLiaBottomSheetViewModel
import app.renvilia.RenviLiaViewModelFactory
import multidesign.DesignerToolState
import multidesign.MultipleDesignHelper
import app.handlers.ObserverAdapter
import app.flow7.Outcome
import androidx.lifecycle.Observer
import photoadjust.PhotoAdjustmentRanges
import products.ProductCategory
import app.pricing.CustomProductType
import scopes.ScopeFactory
import sections.PhotobookSection
import sliders.SliderSetup
import textsize.TextSizeBottomSheetDialogFragment
import textsize.TextSizeViewModel
import viewbinding.ViewBindingDelegate

import java.util.concurrent.atomic.AtomicReference

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The fragment holds the designer's shared state: the helper, the view models, the argument ids
 * and the adapters. Most methods read that state directly instead of taking it as parameters.
 */
class DesignerFragment : BaseFragment() {
    /**
     * Created in onAttach through DesignerViewModelFactory from the cart item, product, design and
     * page ids. It holds pages, toolState, designerState, filters, selectedFeature and the page
     * load job.
     */
    lateinit var designerViewModel: DesignerViewModel
    lateinit var renviLiaBottomSheetViewModel: RenviLiaBottomSheetViewModel
    lateinit var colorSelectionViewModel: ColorSelectionViewModel
    lateinit var textSizeViewModel: TextSizeViewModel
    internal lateinit var alignmentViewModel: AlignmentViewModel
    lateinit var fontsViewModel: FontsViewModel
    lateinit var featureAdapter: MixedAdapter
    /**
     * refreshPageIndicator checks isInitialized on this and returns while it is unset.
     */
    lateinit var pageIndicatorAdapter: MixedAdapter
    lateinit var filterAdapter: MixedAdapter
    lateinit var pageAdapter: MixedAdapter
    lateinit var mainViewModel: MainViewModel
    /**
     * Built in onAttach. It holds the designs, each with its editor and coroutine scope, plus the
     * layerSources and designSources that onDestroy empties.
     */
    lateinit var multipleDesignHelper: MultipleDesignHelper

    /**
     * onAttach requires these three values, together with designId, and throws
     * IllegalArgumentException when any of them is missing.
     */
    lateinit var designId: String
    lateinit var productId: String
    lateinit var productPageId: String
    /**
     * Optional. It is null when the arguments carry no cartItemId, and it is passed as-is to
     * DesignerViewModelFactory.
     */
    var cartItemId: String? = null
    var premiumProductId: String? = null
    /**
     * Read with Bundle.getFloat, which returns 0f for a missing key, so after onAttach this is
     * never null.
     */
    var offsetPriceForPremiumUpgrade: Float? = null
    var currency: String? = null
    /**
     * The shown code writes it only as false, in onPhotoPicked and resetDesigner.
     */
    var skipNextRefresh: Boolean = false
    /**
     * startDesignerSetup sets this from the MINI_GALLERY feature flag having the value "ON". When
     * true, the Replace tool opens the RenviLia sheet instead of the system picker.
     */
    var renviLiaEnabled: Boolean = false
    /**
     * The upgrade offer built by validateAndAddToCart. upgradeCard reads and writes it.
     */
    var validatedProduct: ProductSizeValidation? = null
    var pendingConfig: ValidatedConfig? = null
    /** Caps the text field at the length that still fits the text's layer (EditTextAction sets it; no cap before). */
    var lengthFilter: InputFilter.LengthFilter = InputFilter.LengthFilter(Int.MAX_VALUE)

    /** A design's text is one paragraph: the text field drops line breaks. */
    val designerNameFilter = InputFilter { source, start, end, _, _, _ ->
        if (source.subSequence(start, end).contains('\n')) source.subSequence(start, end).toString().replace("\n", "") else null
    }

    /** Hands each text typed in the text field to the selected text layer (EditTextAction kind 1). */
    val attachListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Only afterTextChanged acts, so the layer receives the field's whole text once per edit,
        // not the changed range.
        override fun afterTextChanged(s: Editable?) = withBinding(EditTextAction(this@DesignerFragment, s.toString(), 1))
    }

    /**
     * Set in onCreateView with the inflated FragmentDesignerBinding. Both binding and withBinding
     * read through it.
     */
    internal val viewBindingDelegate = ViewBindingDelegate<FragmentDesignerBinding>()

    /**
     * Delegates.notNull throws IllegalStateException if this is read before onAttach assigns it.
     * It holds the arguments' "minDpi" value and becomes the dpi passed to addDesignsToCart.
     */
    var maxDpi: Int by Delegates.notNull()

    /**
     * Compose state that validateAndAddToCart sets to true. upgradeVisible returns this same
     * object, so both names always toggle together.
     */
    val isValidating: MutableState<Boolean> = mutableStateOf(false)

    /** The upgrade card (DesignerContent, UpgradeCardAction): shown while validating, with [validatedProduct]'s offer. */
    val upgradeVisible: MutableState<Boolean> get() = isValidating
    /**
     * Has no storage of its own. Writing it replaces validatedProduct, which validateAndAddToCart
     * will overwrite on its next offer.
     */
    var upgradeCard: ProductSizeValidation?
        get() = validatedProduct
        set(value) { validatedProduct = value }
    val upgradeProductId: String? get() = premiumProductId
    /**
     * Returns maxDpi, so it throws the same way when called before onAttach.
     */
    fun getMaxDpi2(): Int = maxDpi

    /**
     * Computed once, under a lock, by DesignerLazyInit kind 0. onAttach reads it first and casts
     * the value to DesignResources for the helper.
     */
    val lazyFonts: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DesignerLazyInit(this, 0))
    /**
     * Computed the same way as lazyFonts, but with kind 1.
     */
    val lazyPrintSettings: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DesignerLazyInit(this, 1))

    val designerListener = DesignerListener(this)

    val pendingStateRef = AtomicReference<Boolean>(false)

    /**
     * Observes multipleDesignHelper.designErrors from onAttach, with the fragment itself as the
     * lifecycle owner.
     */
    val designObserver = DesignerObserver(this, 0)

    /**
     * Passed to mainViewModel.observe in observeViewModels.
     */
    val mainObserver = DesignerObserver(this, 1)

    /**
     * Registered as a FragmentOnAttachListener of childFragmentManager in observeViewModels and
     * removed in onStop, so it sees only child fragments attached between those two calls.
     */
    val fragmentCallback = PhotobookSection(this, 1)

    val layerCallback = LayerViewCallback(this, 1)

    /**
     * A getter with no caching: each access asks the delegate again, so it always refers to the
     * current view's binding.
     */
    val binding: FragmentDesignerBinding
        get() = viewBindingDelegate.requireBinding

    /**
     * Looked up from Koin's global context on every read and cast to FilterRepositoryImpl. Any
     * other FilterRepository binding makes the cast throw ClassCastException.
     */
    val filterRepository: FilterRepositoryImpl
        get() = org.koin.core.context.GlobalContext.get().get<FilterRepository>() as FilterRepositoryImpl

    /**
     * Each sheet is shown under one of these tags. The dismiss and is...Visible methods find
     * sheets by the same strings, so a tag must be changed in every place at once.
     */
    companion object {
        private const val MINI_GALLERY_BOTTOM_SHEET_DIALOG = "RenviLiaBottomSheetDialogFragment"
        private const val FONTS_BOTTOM_SHEET_DIALOG = "FontsBottomSheetDialogFragment"
        private const val TEXT_SIZE_BOTTOM_SHEET_DIALOG = "TextSizeBottomSheetDialogFragment"
        private const val ALIGNMENT_BOTTOM_SHEET_DIALOG = "AlignmentBottomSheetDialogFragment"
        private const val TEXT_COLOR_BOTTOM_SHEET_DIALOG = "TextColorSelectionBottomSheetDialogFragment"
    }

    /**
     * After startEditing, this launches FontChangeBlock on the current design's editor scope and
     * dispatcher. With no current design only fontsViewModel is updated. The view model then
     * learns whether text is selected and filters by the font name.
     */
    fun applyFont(name: String, typeface: Typeface) {
        val helper = multipleDesignHelper
        val design = helper.currentDesign()
        if (design != null) {
            design.startEditing()
            val editor = design.editor
            editor.scope.launch(editor.dispatcher, block = FontChangeBlock(editor, name, typeface, null, 22))
        }
        // A null selectedTextSettings counts as no text selected.
        val isTextSelected = helper.selectedTextSettings()?.second == true
        val viewModel = fontsViewModel
        viewModel.setTextSelected(isTextSelected)
        viewModel.setFilter(name)
    }

    /**
     * Stays gone until showPhotoEditTools sets it visible again.
     */
    fun hideFeaturesRecycler() {
        binding.designerFeaturesRecyclerView.visibility = View.GONE
    }

    /**
     * Any Throwable from the lookup or the call is logged through AppLog rather than thrown. A
     * missing sheet makes the as? cast give null, so nothing runs.
     */
    fun dismissFontsSheet() {
        try {
            (childFragmentManager.E(FONTS_BOTTOM_SHEET_DIALOG) as? DialogFragment)?.m()
        } catch (e: Throwable) {
            AppLog.log("safeExecute: ", e.message, true)
        }
    }

    /**
     * Uses the mini gallery tag, so it closes the sheet that showRenviLia opened.
     */
    fun dismissRenviLiaSheet() {
        try {
            (childFragmentManager.E(MINI_GALLERY_BOTTOM_SHEET_DIALOG) as? DialogFragment)?.m()
        } catch (e: Throwable) {
            AppLog.log("safeExecute: ", e.message, true)
        }
    }

    /**
     * Also removes the slider's change listeners, so values set through an earlier SliderSetup
     * stop reaching the design.
     */
    fun hideSlider() {
        val sliderView = binding.designerSliderView
        sliderView.visibility = View.GONE
        sliderView.slider.clearOnChangeListeners()
    }

    fun dismissAlignmentSheet() {
        try {
            (childFragmentManager.E(ALIGNMENT_BOTTOM_SHEET_DIALOG) as? DialogFragment)?.m()
        } catch (e: Throwable) {
            AppLog.log("safeExecute: ", e.message, true)
        }
    }

    fun dismissTextColorSheet() {
        try {
            (childFragmentManager.E(TEXT_COLOR_BOTTOM_SHEET_DIALOG) as? DialogFragment)?.m()
        } catch (e: Throwable) {
            AppLog.log("safeExecute: ", e.message, true)
        }
    }

    fun dismissTextSizeSheet() {
        try {
            (childFragmentManager.E(TEXT_SIZE_BOTTOM_SHEET_DIALOG) as? DialogFragment)?.m()
        } catch (e: Throwable) {
            AppLog.log("safeExecute: ", e.message, true)
        }
    }

    /**
     * Also detaches the confirm and cancel listeners, so the hidden buttons keep no handlers from
     * an earlier crop.
     */
    fun hideValidateView() {
        val validateView = binding.designerValidateView
        validateView.visibility = View.GONE
        validateView.confirmButton.setOnClickListener(null)
        validateView.cancelButton.setOnClickListener(null)
    }

    /**
     * True only when a fragment with this tag exists, is a DialogFragment and reports isVisible. A
     * sheet that has been added but is not yet shown counts as not visible.
     */
    fun isFontsSheetVisible(): Boolean =
        (childFragmentManager.E(FONTS_BOTTOM_SHEET_DIALOG) as? DialogFragment)?.isVisible == true

    fun isAlignmentSheetVisible(): Boolean =
        (childFragmentManager.E(ALIGNMENT_BOTTOM_SHEET_DIALOG) as? DialogFragment)?.isVisible == true

    fun isTextColorSheetVisible(): Boolean =
        (childFragmentManager.E(TEXT_COLOR_BOTTOM_SHEET_DIALOG) as? DialogFragment)?.isVisible == true

    fun isTextSizeSheetVisible(): Boolean =
        (childFragmentManager.E(TEXT_SIZE_BOTTOM_SHEET_DIALOG) as? DialogFragment)?.isVisible == true

    /** When the last photo was placed (ms): the photo sheet's older choices are not placed again. */
    var photoPickedAt = 0L

    /**
     * The timestamp is taken before addPhoto runs. The tool state is then replaced with
     * DesignerToolState(null, 3).
     */
    fun onPhotoPicked(uri: Uri) {
        photoPickedAt = System.currentTimeMillis()
        multipleDesignHelper.addPhoto(uri)
        designerViewModel.toolState.value = DesignerToolState(null, 3)
        skipNextRefresh = false
    }

    /**
     * Every binding change in this class passes through here, including the BindingUpdate,
     * HeaderTitleUpdate, EditTextAction and SliderSetup objects used as functions.
     */
    fun withBinding(function: (FragmentDesignerBinding) -> Unit) {
        viewBindingDelegate.withBinding(function)
    }

    fun requireBinding(function: (FragmentDesignerBinding) -> Unit) = withBinding(function)

    /** Closes the text tools' sheets and the mini gallery. */
    fun dismissToolPanels() {
        dismissTextColorSheet()
        dismissTextSizeSheet()
        dismissFontsSheet()
        dismissAlignmentSheet()
        dismissRenviLiaSheet()
    }

    /** Closes the photo editors (the adjustment slider, the crop's validate bar). */
    fun dismissEditors() {
        hideSlider()
        hideValidateView()
    }

    /**
     * Does nothing when there is no current design or no selected layer.
     */
    fun clearSelection() {
        multipleDesignHelper.currentDesign()?.editor?.selectedLayer()?.clearSelection()
    }

    /**
     * Resets the screen for the photo tools: the slider, validate bar, filter list and keyboard
     * are hidden, and four text sheets are closed while the RenviLia sheet stays open. The header
     * and the features list are set last, so they end in the photo-edit state.
     */
    fun showPhotoEditTools() {
        withBinding(BindingUpdate(16))
        hideValidateView()
        hideSlider()
        binding.designerFilterRecyclerView.visibility = View.GONE
        hideKeyboard()
        withBinding(BindingUpdate(12))
        dismissTextColorSheet()
        dismissTextSizeSheet()
        dismissFontsSheet()
        dismissAlignmentSheet()
        val string = resources.getString(R.string.catalog_designer_photo_edit)
        withBinding(HeaderTitleUpdate(string, 18))
        binding.designerFeaturesRecyclerView.visibility = View.VISIBLE
    }

    /**
     * Returns without changes when the fragment has no view, because every step needs the binding.
     * Unlike showPhotoEditTools, it leaves the sheets open and does not touch the features list.
     */
    fun closeEditTools() {
        if (view != null) {
            withBinding(HeaderTitleUpdate(getString(R.string.catalog_designer_text_edit), 4))
            hideSlider()
            hideValidateView()
            withBinding(BindingUpdate(16))
            hideSlider()
            hideValidateView()
            binding.designerFilterRecyclerView.visibility = View.GONE
            hideKeyboard()
            withBinding(BindingUpdate(12))
            withBinding(BindingUpdate(13))
        }
    }

    /**
     * Ordinals 0, 1 and 2 are the same ones showEditorValue reads as brightness, contrast and
     * saturation. Each launches FloatEmitContinuation with that ordinal on the current design's
     * editor, after startEditing runs on the caller's thread. Any other ordinal throws
     * NoWhenBranchMatchedException, and no current design means nothing happens.
     */
    fun applyEditorValue(type: AdjustmentType, value: Float) {
        when (type.ordinal) {
            0 -> {
                val design = multipleDesignHelper.currentDesign()
                if (design != null) {
                    design.startEditing()
                    val editor = design.editor
                    editor.scope.launch(editor.dispatcher, block = FloatEmitContinuation(editor, value, null, 0))
                }
            }
            1 -> {
                val design = multipleDesignHelper.currentDesign()
                if (design != null) {
                    design.startEditing()
                    val editor = design.editor
                    editor.scope.launch(editor.dispatcher, block = FloatEmitContinuation(editor, value, null, 1))
                }
            }
            2 -> {
                val design = multipleDesignHelper.currentDesign()
                if (design != null) {
                    design.startEditing()
                    val editor = design.editor
                    editor.scope.launch(editor.dispatcher, block = FloatEmitContinuation(editor, value, null, 2))
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Returns when a fragment with the mini gallery tag already exists, so repeated taps never add
     * a second sheet. The sheet receives the product and page ids, the frame count, the cart
     * service, the gallery repository and four callbacks.
     */
    fun showRenviLia(onUpdatedCartItemId: () -> Unit) {
        if (childFragmentManager.E(MINI_GALLERY_BOTTOM_SHEET_DIALOG) != null) {
            return
        }
        val id = productId
        val pageId = productPageId
        // The sheet fills the current page's photo frame, one photo: a tap puts it in (ItemUriDispatcher).
        val size = if (multipleDesignHelper.currentDesign()?.photoFrame != null) 1 else 0
        RenviLiaBottomSheet(
            id,
            pageId,
            size,
            services().cartService.value,
            services().galleryRepository(),
            { multipleDesignHelper.buildDesignData().mapNotNull { it?.imageUri?.let(Uri::parse) } },
            { uri -> renviLiaBottomSheetViewModel.onPhotoSelected(uri as Uri); onUpdatedCartItemId() },
            // No photo to show, or Add photos: the sheet gives way to the system picker.
            { dismissRenviLiaSheet(); openPhotoPicker(false) },
            { },
        ).show(childFragmentManager, MINI_GALLERY_BOTTOM_SHEET_DIALOG)
    }

    /** Runs [action] on the photo sheet (RenviLia) when it is shown. */
    fun withRenviLiaSheet(action: (DialogFragment) -> Unit) {
        (childFragmentManager.E(MINI_GALLERY_BOTTOM_SHEET_DIALOG) as? DialogFragment)?.let(action)
    }

    /**
     * Returns while isPhotoPickerOpen is true, so a second tap opens no second picker. The open
     * flag is set before the activity is asked. An activity that does not implement
     * PhotoPickerDelegate makes the cast throw ClassCastException.
     */
    fun openPhotoPicker(isMultipleSelection: Boolean) {
        if (mainViewModel.isPhotoPickerOpen.value == true) {
            return
        }
        mainViewModel.photoPickerOpen.value = true
        (requireActivity() as PhotoPickerDelegate).openPhotoPicker(isMultipleSelection)
    }

    /**
     * Reads the selected image layer's brightness, contrast or saturation by ordinal and pairs it
     * with the matching PhotoAdjustmentRanges entry for SliderSetup. For example, ordinal 1 with a
     * layer contrast of 1.2 gives the slider 1.2 within PhotoAdjustmentRanges.contrast. With no
     * selected ImageLayer, number stays null and requireNotNull throws IllegalArgumentException.
     */
    fun showEditorValue(type: AdjustmentType) {
        var number: Number? = null
        val floatValue: Float
        when (type.ordinal) {
            0 -> {
                val layer = multipleDesignHelper.currentDesign()?.editor?.selectedLayer()
                if (layer is ImageLayer) {
                    number = (layer as PhotoFrameLayer).layerState.brightness
                }
                floatValue = requireNotNull(number).toFloat()
            }
            1 -> {
                val layer = multipleDesignHelper.currentDesign()?.editor?.selectedLayer()
                if (layer is ImageLayer) {
                    number = (layer as PhotoFrameLayer).layerState.contrast
                }
                floatValue = requireNotNull(number).toFloat()
            }
            2 -> {
                val layer = multipleDesignHelper.currentDesign()?.editor?.selectedLayer()
                if (layer is ImageLayer) {
                    number = (layer as PhotoFrameLayer).layerState.saturation
                }
                floatValue = requireNotNull(number).toFloat()
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Picks the range by the same ordinals as the value above, so the value and its range
        // always belong to the same adjustment.
        val range = when (type.ordinal) {
            0 -> PhotoAdjustmentRanges.brightness
            1 -> PhotoAdjustmentRanges.contrast
            2 -> PhotoAdjustmentRanges.saturation
            else -> throw NoWhenBranchMatchedException()
        }
        val ordinal = type.ordinal
        if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
            throw NoWhenBranchMatchedException()
        }
        withBinding(SliderSetup(this, floatValue, range, type))
    }

    /**
     * Runs only when the size sheet is not visible and a text is selected. It first writes the
     * current size to both the helper and textSizeViewModel, so the sheet opens in sync with the
     * text.
     */
    fun showTextSizeSheet() {
        if (!isTextSizeSheetVisible()) {
            val helper = multipleDesignHelper
            if (helper.selectedTextSettings() != null) {
                val settings = requireNotNull(helper.selectedTextSettings())
                // settings.first is the selected text's size. requireNotNull throws if it is null.
                val textSize = requireNotNull(settings.first)
                helper.setTextSize(textSize)
                textSizeViewModel.setTextSize(textSize)
                TextSizeBottomSheetDialogFragment(
                    object : app.dispatch3.l0_2(8, helper, this) {
                        // Each size picked in the sheet is applied to the helper and then reported
                        // to textSizeViewModel. The input must be an Int, or the cast fails.
                        override fun invoke(input: Any?): Any? = helper.setTextSize(input as Int).also { textSizeViewModel.onTextSizeChanged(input) }
                    },
                    TextSizeAction(helper, this, 0),
                    TextSizeAction(helper, this, 1)
                ).t(childFragmentManager, TEXT_SIZE_BOTTOM_SHEET_DIALOG)
            }
        }
    }

    /** The font sheet, listing the system's families; the font tapped sets the selected text's. */
    fun showFontsSheet() {
        // Opens nothing while the sheet is showing or when no text is selected.
        if (isFontsSheetVisible() || multipleDesignHelper.selectedTextSettings() == null) return
        // The palette is filled only while the view model holds no Success, so a palette already
        // loaded is kept. The three generic families form a single palette at index 0, each with
        // its typeface from fontManager.
        if (fontsViewModel.publicState.value !is app.font2.Success) {
            val fonts = listOf("sans-serif", "serif", "monospace").map { app.font2.FontContentUiState(it, multipleDesignHelper.fontManager(it), false) }
            fontsViewModel.fontsState.value = app.font2.Success(listOf(app.font2.FontPaletteContentUiState(0, fonts)), false)
        }
        // The tapped item must be a FontContentUiState. applyFont then launches the change and
        // updates the filter.
        FontsBottomSheetFragment({ font -> (font as app.font2.FontContentUiState).let { applyFont(it.name, it.typeface) } }, {}, {})
            .show(childFragmentManager, FONTS_BOTTOM_SHEET_DIALOG)
    }

    /** The colour sheet, from the selected text's colour; the colour tapped becomes the text's. */
    fun showTextColorSheet() {
        // Returns unless a TextLayer is selected. The sheet starts from the text view's current
        // colour.
        val layer = multipleDesignHelper.selectedLayer() as? TextLayer ?: return
        if (isTextColorSheetVisible()) return
        ColorSelectionBottomSheetDialogFragment(layer.view.textView.currentTextColor, multipleDesignHelper) { color ->
            multipleDesignHelper.setTextColor((color as app.colorselection.DesignTextColorState).textColor)
        }.show(childFragmentManager, TEXT_COLOR_BOTTOM_SHEET_DIALOG)
    }

    /** The alignment sheet, from the selected text's alignment; the one chosen (in [alignmentViewModel]) becomes the text's. */
    fun showAlignmentSheet() {
        val layer = multipleDesignHelper.selectedLayer() as? TextLayer ?: return
        if (isAlignmentSheetVisible()) return
        // Keeps only the horizontal bits of the gravity. For example, Gravity.CENTER becomes
        // CENTER_HORIZONTAL. The collector in observeViewModels also receives this value and
        // applies it to the text.
        alignmentViewModel.alignmentState.value = app.design3.DesignAlignmentUiState(layer.view.textView.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)
        AlignmentBottomSheetFragment { it }.show(childFragmentManager, ALIGNMENT_BOTTOM_SHEET_DIALOG)
    }

    /**
     * Returns while the helper or the adapter is uninitialized, so it can be called before setup.
     * Each page yields one indicator holding its position, whether it equals the helper's
     * currentPage, and whether its list index has errors. For example, an error at position 1
     * marks the second indicator.
     */
    fun refreshPageIndicator() {
        if (!::multipleDesignHelper.isInitialized || !::pageIndicatorAdapter.isInitialized) {
            return
        }
        // Indexes of the pages that still have design errors
        val errorPages = multipleDesignHelper.designErrors.value?.first?.errors
            ?.filter { (it as DesignErrorInfo).designErrors.isNotEmpty() }
            ?.map { (it as DesignErrorInfo).position }
            ?: emptyList()
        val adapter = pageIndicatorAdapter
        // A null pages value gives an empty indicator list.
        val pages = designerViewModel.pages.value?.unwrap() as List<*>?
        adapter.setItems(pages.orEmpty().mapIndexed { index, page ->
            val pageNumber = (page as DesignerItemPageUiModel).position
            DesignerPageIndicatorUiModel(
                pageNumber,
                pageNumber == multipleDesignHelper.currentPage,
                errorPages.contains(index)
            )
        })
    }

    /**
     * Does nothing unless the selected layer reports a font name. Otherwise that font is applied
     * again with the given flag.
     */
    fun refreshSelectedFont(enabled: Boolean) {
        val fontName = multipleDesignHelper.selectedLayer()?.fontInfo()?.fontName() ?: return
        multipleDesignHelper.applyFont(enabled, fontName, true)
    }

    /**
     * Returns the designer to a state with no selection. The helper is reset, the selected layer
     * and tool are cleared, the keyboard and all five sheets are closed, the current design is
     * cleared and the RenviLia photo is deselected. The selection is cleared before the design
     * itself.
     */
    fun resetDesigner(skipFontApply: Boolean) {
        skipNextRefresh = false
        val helper = multipleDesignHelper
        helper.reset(skipFontApply)
        helper.currentDesign()?.editor?.selectedLayer()?.clearSelection()
        val viewModel = designerViewModel
        viewModel.selectedFeature = null
        viewModel.toolState.value = null
        hideKeyboard()
        dismissRenviLiaSheet()
        dismissTextColorSheet()
        dismissTextSizeSheet()
        dismissFontsSheet()
        dismissAlignmentSheet()
        multipleDesignHelper.currentDesign()?.clear()
        renviLiaBottomSheetViewModel.selectPhoto(null)
    }

    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments. The
     * arguments are read first because the helper and the view model factories use them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = requireArguments()
        cartItemId = bundle.getString("cartItemId")
        // The "minDpi" argument is stored as maxDpi. A missing key gives 0.
        maxDpi = bundle.getInt("minDpi")
        productId = bundle.getString("productId") ?: throw IllegalArgumentException("Product id is missing")
        productPageId = bundle.getString("productPageId") ?: throw IllegalArgumentException("Product page id is missing")
        designId = bundle.getString("designId") ?: throw IllegalArgumentException("Design id is missing")
        premiumProductId = bundle.getString("premiumProductId")
        offsetPriceForPremiumUpgrade = bundle.getFloat("offsetPriceForUpgradeToPremiumProduct")
        currency = bundle.getString("currency")

        val designResources = lazyFonts.value as DesignResources
        val fontManager = services().fontManager
        val helper = MultipleDesignHelper(
            designResources,
            ScopeFactory.childScope(lifecycleScope),
            fontManager,
            DesignerCallback(this, 11),
            DesignerLayerCallback(this, 2)
        )
        // Observed with the fragment, not its view, as owner, so it stays active across view
        // recreation.
        helper.designErrors.observe(this, designObserver)
        multipleDesignHelper = helper

        val designerFactory = DesignerViewModelFactory(
            cartItemId,
            productId,
            designId,
            productPageId
        )
        // These view models come from the fragment's own store, so they live as long as this
        // fragment.
        designerViewModel = ViewModelProvider(this, designerFactory)[DesignerViewModel::class.java]

        val colorSelectionFactory = ColorSelectionViewModelFactory(Color.BLACK, services().designerCapabilitiesService)
        colorSelectionViewModel = ViewModelProvider(this, colorSelectionFactory)[ColorSelectionViewModel::class.java]

        textSizeViewModel = ViewModelProvider(this, o1_2(5))[TextSizeViewModel::class.java]

        val renviLiaFactory = RenviLiaViewModelFactory(
            services().galleryRepository(),
            services().cartService.value
        )
        renviLiaBottomSheetViewModel =
            ViewModelProvider(this, renviLiaFactory)[RenviLiaBottomSheetViewModel::class.java]

        fontsViewModel = ViewModelProvider(this, o1_2(4))[FontsViewModel::class.java]

        alignmentViewModel = ViewModelProvider(this, o1_2(3))[AlignmentViewModel::class.java]

        // Taken from the activity's store, so it is the same instance the activity uses.
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater instead of the inflater argument, then
        // hands the binding and this fragment to the delegate.
        return viewBindingDelegate.bind(FragmentDesignerBinding.inflate(layoutInflater), this, null)
    }

    /**
     * For each design, cancels its scope and clears it, then detaches every layer and design
     * source before emptying those lists. The source loops sit inside the design loop, so after
     * the first design they run over empty lists.
     */
    override fun onDestroy() {
        if (::multipleDesignHelper.isInitialized) {
            val helper = multipleDesignHelper
            for (entry in helper.designs) {
                val design = entry.design
                design.scope.cancel()
                design.clear()
                val layerSources = helper.layerSources
                for (source in layerSources.sources) {
                    // Layer sources are pairs, and the LiveData to remove is the second element.
                    layerSources.removeSource(source.second)
                }
                layerSources.sources.clear()
                val designSources = helper.designSources
                for (liveData in designSources.sources) {
                    designSources.removeSource(liveData)
                }
                designSources.sources.clear()
            }
        }
        super.onDestroy()
    }

    /**
     * Hides the activity's bottom navigation while this fragment is resumed, if the activity's
     * binding exists.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as BottomNavigationDelegate).binding?.bottomNavigation?.visibility = View.GONE
    }

    /**
     * Shows the bottom navigation again and removes fragmentCallback, which observeViewModels
     * added.
     */
    override fun onStop() {
        (requireActivity() as BottomNavigationDelegate).binding?.let {
            it.bottomNavigation.visibility = View.VISIBLE
        }
        childFragmentManager.removeFragmentOnAttachListener(fragmentCallback)
        super.onStop()
    }

    /**
     * Cancels any earlier load job before launching PagesLoadBlock on the view model's scope and
     * dispatcher, so only one page load runs at a time. DesignerLoadCoroutine kind 0 then starts
     * through LifecycleLaunchers.
     */
    override fun startDesignerSetup() {
        renviLiaEnabled = services().featureFlags().hasValue(FeatureType.MINI_GALLERY, "ON")
        val viewModel = designerViewModel
        viewModel.loadJob?.cancel()
        viewModel.loadJob = viewModel.viewModelScope.launch(
            viewModel.dispatcher,
            block = PagesLoadBlock(viewModel, null, 18)
        )
        LifecycleLaunchers.launchOnLifecycle(this, DesignerLoadCoroutine(this, null, 0))
    }

    override fun observeViewModels() {
        val viewModel = designerViewModel
        LifecycleLaunchers.collectOnLifecycle(this, PagesFlowCollector(viewModel, this, null, 0))
        // The state must be an Outcome, or the cast fails. showPages draws it into the binding.
        val pagesAction = { state: Any? -> multipleDesignHelper.showPages(state as Outcome, binding) }
        viewModel.pages.observe(this, ObserverAdapter(pagesAction, 1))
        // A FailureState puts its throwable's message into tipText. Any other state sets the text
        // to null.
        val stateAction = { state: Any? -> binding.tipText.text = (state as? app.flow7.FailureState)?.throwable?.message }
        viewModel.designerState.observe(this, ObserverAdapter(stateAction, 1))
        LifecycleLaunchers.collectOnLifecycle(this, PagesFlowCollector(viewModel, this, null, 1))
        // Applies each alignment to the selected text for as long as lifecycleScope lives.
        lifecycleScope.launch { alignmentViewModel.alignmentState.collect { multipleDesignHelper.setTextAlignment(it.alignment) } }
        val activityViewModel = mainViewModel
        activityViewModel.observe(this, mainObserver)
        LifecycleLaunchers.collectOnLifecycle(this, DesignerLoadCoroutine(this, null, 1))
        // Pairs with the removal in onStop.
        childFragmentManager.addFragmentOnAttachListener(fragmentCallback)
    }

    /**
     * Both recyclers scroll horizontally, because 0 is LinearLayoutManager.HORIZONTAL. Feature
     * taps go to onToolSelected. The Compose view hosts DesignerContent, which shows the upgrade
     * card.
     */
    override fun setupViews() {
        withBinding {
            it.designerSaveButton.setOnClickListener { validateAndAddToCart() }
            it.designerComposeView.setContent { app.designer.callbacks.DesignerContent(this, 0).invoke(androidx.compose.runtime.currentComposer, 0) }
            it.designerToolsRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext(), 0, false)
            featureAdapter = MixedAdapter().apply { addCreators(listOf(designer.DesignerAdapterFactory({ mode -> onToolSelected(mode as app.designer.layers.EditMode) }, 0))) }
            it.designerToolsRecyclerView.adapter = featureAdapter
            app.designer.callbacks.DesignerSetupAction(true, this).invoke(it)
            it.designerFilterRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext(), 0, false)
            filterAdapter = MixedAdapter().apply {
                addCreators(listOf(designer.DesignerAdapterFactory({ filter ->
                    val filterId = (filter as DesignerFilterUiModel).filterId
                    // The filter is applied in the view model first. The list is then rebuilt with
                    // the tapped filter marked.
                    designerViewModel.applyFilter(filterId)
                    showFilters(filterId)
                }, 1)))
            }
            it.designerFilterRecyclerView.adapter = filterAdapter
        }
    }

    /** The filters the selected photo can take, [selectedId] marked, each a tap away from the photo. */
    fun showFilters(selectedId: String) {
        val photoUri = Uri.parse((multipleDesignHelper.selectedLayer() as? PhotoFrameLayer)?.layerState?.imageUri.orEmpty())
        // Builds one model per repository filter, each with a colour matrix from toColorMatrix,
        // and marks only the filter whose id equals selectedId. The same list goes to the view
        // model and the adapter before the recycler is shown.
        val filters = filterRepository.filters.map { DesignerFilterUiModel(it.name, it.id, photoUri, it.id == selectedId, toColorMatrix(it)) }
        designerViewModel.filters.value = filters
        filterAdapter.setItems(filters)
        binding.designerFilterRecyclerView.visibility = View.VISIBLE
    }

    /**
     * A tool of the selected layer was tapped: Replace opens the photo sheet (RenviLia, when the MINI_GALLERY flag is ON) or the photo picker, a text tool its sheet (font, size,
     * colour, alignment), and each becomes the selected tool.
     */
    fun onToolSelected(mode: app.designer.layers.EditMode) {
        when (mode) {
            // The empty lambda passes no follow-up action for an updated cart item.
            app.designer.layers.EditMode.REPLACE -> if (renviLiaEnabled) showRenviLia { } else openPhotoPicker(false)
            app.designer.layers.EditMode.SELECT_FONT -> showFontsSheet()
            app.designer.layers.EditMode.SIZE -> showTextSizeSheet()
            app.designer.layers.EditMode.SELECT_COLOR -> showTextColorSheet()
            app.designer.layers.EditMode.ALIGN -> showAlignmentSheet()
            // EDIT passes the selected text's current text, or an empty string when there is none,
            // to EditTextAction kind 0.
            app.designer.layers.EditMode.EDIT ->
                withBinding(EditTextAction(this, (multipleDesignHelper.selectedLayer() as? TextLayer)?.view?.textView?.text?.toString().orEmpty(), 0))
            else -> Unit
        }
        // Ordinals up to 4 give ColorToolsState and higher ones give EditToolsState. The tool
        // state is written even for modes the when ignores.
        designerViewModel.toolState.value =
            if (mode.ordinal <= 4) app.designer.layers.ColorToolsState(mode, 2) else app.designer.layers.EditToolsState(mode, 2)
    }

    /**
     * The productId parameter, not the field, is passed to ProcessorBlock, together with the dpi,
     * the design data and every text layer.
     */
    fun addDesignsToCart(
        customProductImageDpi: Int,
        onUpdatedCartItemId: () -> Unit,
        productId: String,
    ) {
        // Remove error hints from text layers, they are computed again
        for (entry in multipleDesignHelper.designs) {
            for (layer in entry.design.editor.state.get().layers) {
                if (layer is TextLayer) {
                    val textView = (layer.view as TextLayerView).textView
                    // Writes only non-empty hints, so untouched views are not updated.
                    if (textView.hint != "") {
                        textView.hint = ""
                    }
                }
            }
        }

        val viewModel = designerViewModel
        val designData = multipleDesignHelper.buildDesignData()
        // Collects every design's TextLayers in design order and flattens them into one list.
        val textLayers = multipleDesignHelper.designs.map { entry ->
            entry.design.editor.state.get().layers.filterIsInstance<TextLayer>()
        }.flatten()

        // Called with the job's throwable, which is null on success.
        val completion = DesignerCallback(this, 4)

        // invokeOnCompletion runs on success, failure and cancellation alike, so the completion
        // callback always fires once the job ends. The answer is read after a dispatch to the main
        // thread, behind the designerState value that the job posted (a job already done runs the
        // handler at once, on this thread).
        viewModel.viewModelScope.launch(
            viewModel.dispatcher,
            block = ProcessorBlock(
                textLayers,
                viewModel,
                productId,
                customProductImageDpi,
                designData,
                null
            )
        ).invokeOnCompletion { error -> lifecycleScope.launch(Dispatchers.Main) { completion(error); if (error == null && viewModel.designerState.value is app.flow7.Success) onUpdatedCartItemId() } }
    }

    /**
     * Cards with a premium variant first show the upgrade offer; otherwise the designs are added to the cart.
     */
    fun validateAndAddToCart() {
        // For example, a card with premiumProductId, an offset of 2.5 and a currency set stores
        // the offer, sets isValidating, logs the analytics event and adds nothing to the cart.
        // Cards without a currency, and posters, go straight to addDesignsToCart with maxDpi.
        val productType = getProductType().key
        if (productType == "cards" && premiumProductId != null) {
            val offset = offsetPriceForPremiumUpgrade
            if (offset != null && currency != null) {
                validatedProduct = ProductSizeValidation(
                    productType,
                    offset,
                    requireNotNull(currency)
                )
                isValidating.value = true
                analytics().logEvent(
                    "ui_printDesigner_validateWithPrintProductTapped",
                    mapOf("printProductId" to productId, "productPageConfigId" to productPageId)
                )
                return
            }
        }

        // CartAddedAction kind 0 holds the product type key. addDesignsToCart calls it only when
        // the job ends without error and designerState is Success.
        addDesignsToCart(maxDpi, CartAddedAction(this, productType, 0), productId)
    }

    /**
     * Returns CARDS when m_2.n0(productId, "card", false) returns true, and POSTERS for any other
     * id.
     */
    fun getProductType(): CustomProductType {
        val id = productId
        ProductCategory.values()
        if (m_2.n0(id, "card", false)) {
            return CustomProductType.CARDS
        }
        return CustomProductType.POSTERS
    }
}

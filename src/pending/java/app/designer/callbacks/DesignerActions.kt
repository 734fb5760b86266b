/*
 * Runs one of many designer actions on a DesignerFragment, chosen by caseIndex. Some cases set up
 * views on the DesignerBinding: buttons, compose content, the page pager, and the tool and filter
 * lists. Others react to a user choice such as a text color, alignment, font, filter, edit mode or
 * photo-picker result, and one case renders the load Outcome. Cases call each other by queuing new
 * DesignerActions through fragment.withBinding or by passing them to adapters as item callbacks.
 * They share state held on the fragment: its adapters, pendingConfig, pendingState,
 * skipNextRefresh, and the view model's tools and filters LiveData.
 */
package app.designer.callbacks

import adapter.MixedAdapter
import alignment.AlignmentOption
import analytics.AnalyticsTrackerImpl
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.binding.DesignerBinding
import callbacks.BindingCallbacks
import app.colorselection.DesignTextColorState
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import app.config4.ConfigBlock
import designer.DesignerAdapterFactory
import designer.DesignerPageFactory
import app.designer.layers.ColorToolsState
import app.designer.layers.EditMode
import app.designer.layers.EditToolsState
import app.designer.layers.ToolsState
import app.filters.FilterCatalog
import app.font2.FontContentUiState
import geometry.AspectRatio
import i10.e0_2
import k3.t1_2
import layers.AssetViewLayer
import layers.TextViewLayer
import renvilia.RenviLiaResult
import app.flow7.EmptyState
import app.flow7.FailureState
import app.flow7.LoadingState
import app.flow7.Outcome
import outcome.SuccessState
import app.support.i0_2
import paging.PageBindingAction
import selection.SelectionStateUpdate
import uiconfig.ErrorStateConfig
import app.designer.DesignerFilterUiModel
import app.designer.DesignerItemPageUiModel
import views.TextLayerView

/**
 * Binding setup steps and UI event handlers of [DesignerFragment]; [caseIndex] selects which one runs.
 */
class DesignerActions(
    val fragment: DesignerFragment,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    /**
     * p1 is cast to the type the chosen case expects, so a mismatched argument throws
     * ClassCastException. Any caseIndex outside 0..16 falls to the final branch, which treats p1
     * as a Boolean. Every case returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val binding = p1 as DesignerBinding
                val saveButton = binding.designerSaveButton
                // Compose setup (case 3) is queued through withBinding rather than run inline, so
                // it sees the binding the same way as other queued steps.
                fragment.withBinding(DesignerActions(fragment, 3))
                val stateLayout = binding.stateLayout
                val retryCallback = DesignerCallback(fragment, 0)
                val retryButton = stateLayout.findViewById<Button>(R.id.orderRetryButton)
                // The retry button is looked up inside the state layout and may be missing; in
                // that case no retry listener is set.
                if (retryButton != null) {
                    retryButton.setOnClickListener(com.google.android.material.datepicker.m_2(retryCallback, 4))
                }
                binding.designerSecondaryButton.setOnClickListener(DesignerClickListener(fragment, 0))
                // The label depends on editedCartItem: when an existing cart item is being edited
                // the button reads save, otherwise add to cart.
                saveButton.setText(
                    if (fragment.editedCartItem != null) fragment.getString(R.string.catalog_designer_save)
                    else fragment.getString(R.string.catalog_designer_add_to_cart)
                )
                saveButton.setOnClickListener(DesignerClickListener(fragment, 1))
            }
            1 -> {
                val binding = p1 as DesignerBinding
                // Case 15 runs this case on every SuccessState, so content is shown and these two
                // listeners are set again on each success.
                binding.stateLayout.showContent()
                binding.designerActionButton.setOnClickListener(DesignerClickListener(fragment, 2))
                binding.designerNavigationButton.setOnClickListener(DesignerClickListener(fragment, 3))
            }
            2 -> {
                val binding = p1 as DesignerBinding
                val toolsRecyclerView = binding.designerToolsRecyclerView
                toolsRecyclerView.setLayoutManager(
                    LinearLayoutManager(toolsRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                )
                val toolsAdapter = MixedAdapter()
                // Tapping a tool item reports an EditMode to this instance, which runs case 13 and
                // updates the view model's tools state.
                val onToolSelected = DesignerActions(fragment, 13)
                toolsAdapter.registerDelegates(
                    android.support.v4.media.session.a_2.y(DesignerAdapterFactory(onToolSelected, 0))
                )
                // The adapter is kept on the fragment before it is attached, so other code can
                // reach it.
                fragment.designerToolsAdapter = toolsAdapter
                toolsRecyclerView.setAdapter(toolsAdapter)
            }
            3 -> {
                val binding = p1 as DesignerBinding
                val composeView = binding.designerComposeView
                composeView.setViewCompositionStrategy(t1_2.b)
                val content = DesignerComposeContent(fragment, 0)
                composeView.setContent(c2.h_2(content, -1545500307, true))
            }
            4 -> {
                val binding = p1 as DesignerBinding
                val header = binding.designerFeaturesContainerHeader
                header.setVisibility(View.VISIBLE)
                binding.designerFeaturesTitle.setText(fragment.getString(R.string.catalog_designer_text_edit))
            }
            5 -> {
                val binding = p1 as DesignerBinding
                val pager = binding.designerPager
                pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                // A limit of 4 keeps up to four pages on each side of the visible one created and
                // bound.
                pager.setOffscreenPageLimit(4)
                val pageAdapter = MixedAdapter()
                val pageBinding = PageBindingAction(18, binding, fragment)
                val pageAction = com.stripe.android.paymentsheet.verticalmode.h_2(fragment, 2)
                val firstPageCallback = DesignerCallback(fragment, 12)
                val secondPageCallback = DesignerCallback(fragment, 13)
                pageAdapter.registerDelegates(
                    android.support.v4.media.session.a_2.y(
                        DesignerPageFactory(pageBinding, pageAction, firstPageCallback, secondPageCallback)
                    )
                )
                pager.registerOnPageChangeCallback(DesignerPageChangeCallback(fragment, binding, pager))
                // The field must be assigned here because case 15 calls pageDesignAdapter.setItems
                // right after queuing this case.
                fragment.pageDesignAdapter = pageAdapter
                pager.setAdapter(pageAdapter)
            }
            6 -> {
                val colorState = p1 as DesignTextColorState
                val textColor = colorState.textColor
                val design = fragment.multipleDesignHelper.findSelectedDesign()
                // When no design is selected the color change is skipped, but the analytics event
                // below is still logged.
                if (design != null) {
                    design.beginEdit()
                    val selectionState = design.selectionState
                    e0_2.z(
                        selectionState.scope,
                        selectionState.dispatcher,
                        null,
                        SelectionStateUpdate(selectionState, textColor, null, 1),
                        2
                    )
                }
                val tracker = fragment.tracker()
                val catalogName = fragment.getProductType().typeKey
                val productId = fragment.productId
                // "#%08X" prints the Int as eight uppercase hex digits. For example, -1 becomes
                // "#FFFFFFFF" and 0xFF000000 becomes "#FF000000".
                val color = "#%08X".format(textColor)
                val designId = fragment.designId
                (tracker as AnalyticsTrackerImpl).logger.logEvent(
                    "ui_printDesigner_footerToolbarToolTapped",
                    mapOf(
                        Pair("catalogName", catalogName),
                        Pair("color", color),
                        Pair("designId", designId),
                        Pair("printProductId", productId),
                        Pair("toolId", "text_color")
                    )
                )
            }
            7 -> {
                val result = p1 as RenviLiaResult
                // When the picker should open, the event name depends on whether the result came
                // from a placeholder. Otherwise the current selection is updated from the bottom
                // sheet.
                if (result.shouldOpenPicker) {
                    fragment.openPhotoPicker(true)
                    if (result.isPlaceholder) {
                        val tracker = fragment.tracker()
                        val productId = fragment.productId
                        val productPageId = fragment.productPageId
                        (tracker as AnalyticsTrackerImpl).logger.logEvent(
                            "ui_renviLia_placeholder_addPhotosTapped",
                            mapOf(Pair("printProductId", productId), Pair("productPageConfigId", productPageId))
                        )
                    } else {
                        val tracker = fragment.tracker()
                        val productId = fragment.productId
                        val productPageId = fragment.productPageId
                        (tracker as AnalyticsTrackerImpl).logger.logEvent(
                            "ui_renviLia_addPhotosTapped",
                            mapOf(Pair("printProductId", productId), Pair("productPageConfigId", productPageId))
                        )
                    }
                } else {
                    val design = fragment.multipleDesignHelper
                    // If an asset URI exists or a text layer is selected, only the selected
                    // design's frame view is removed. Otherwise the whole designer is reset with
                    // false.
                    if (design.getAssetUri() != null || fragment.multipleDesignHelper.getSelectedLayer() is TextViewLayer) {
                        fragment.multipleDesignHelper.findSelectedDesign()?.removeFrameView()
                    } else {
                        fragment.resetDesigner(false)
                    }
                    // The flag is cleared in both branches above, before any photo is reapplied.
                    fragment.skipNextRefresh = false
                    // A photo is applied only if the selected layer is an AssetViewLayer, the
                    // bottom sheet holds a Pair, and that Pair's first value is a non-null Uri.
                    // Any null along the way does nothing.
                    if (fragment.multipleDesignHelper.getSelectedLayer() is AssetViewLayer) {
                        (fragment.renviLiaBottomSheetViewModel.selectedPhoto.value as Pair<*, *>?)?.let { photo ->
                            (photo.first as Uri?)?.let { uri ->
                                fragment.onPhotoPicked(uri)
                            }
                        }
                    }
                }
            }
            8 -> {
                val option = p1 as AlignmentOption
                val helper = fragment.multipleDesignHelper
                val alignmentValue = option.value
                val design = helper.findSelectedDesign()
                if (design != null) {
                    design.beginEdit()
                    val selectionState = design.selectionState
                    // The launch follows the same pattern as case 6, but the update carries the
                    // alignment value and a final argument of 0 instead of 1.
                    e0_2.z(
                        selectionState.scope,
                        selectionState.dispatcher,
                        null,
                        SelectionStateUpdate(selectionState, alignmentValue, null, 0),
                        2
                    )
                }
            }
            9 -> {
                val font = p1 as FontContentUiState
                // Only the font's name and typeface are passed on; any other fields of
                // FontContentUiState are not used here.
                fragment.applyFont(font.name, font.typeface)
            }
            // Enters text editing: the header is shown, the slider and validation view are hidden,
            // and the selected text layer's current content seeds the input callbacks.
            10 -> {
                val binding = p1 as DesignerBinding
                binding.designerFeaturesContainerHeader.setVisibility(View.VISIBLE)
                binding.designerFeaturesTitle.setText(fragment.getString(R.string.catalog_designer_text_edit))
                fragment.withBinding(ConfigBlock(16))
                fragment.withBinding(ConfigBlock(14))
                fragment.hideSlider()
                fragment.hideValidateView()
                val designFont = fragment.multipleDesignHelper.findSelectedDesign()
                var text: String? = null
                if (designFont != null) {
                    val layer = designFont.selectionState.currentLayer()
                    if (layer is TextViewLayer) {
                        text = (layer.view as TextLayerView).state.text
                    }
                }
                // The text falls back to an empty string when no design is selected or its current
                // layer is not a TextViewLayer.
                if (text == null) {
                    text = ""
                }
                val textCallback = DesignerCallback(fragment, 9)
                val textChangeCallback = DesignerTextCallback(fragment, text, 1)
                // Both callbacks and the setup action below receive the same text snapshot taken
                // above.
                fragment.withBinding(BindingCallbacks(textCallback, textChangeCallback, 1))
                fragment.withBinding(DesignerSetupAction(fragment, text, 0))
            }
            11 -> {
                val binding = p1 as DesignerBinding
                val filtersRecyclerView = binding.designerFiltersRecyclerView
                filtersRecyclerView.setLayoutManager(
                    LinearLayoutManager(filtersRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                )
                val filterAdapter = MixedAdapter()
                // Tapping a filter item reports a DesignerFilterUiModel to this instance, which
                // runs case 14.
                val onFilterSelected = DesignerActions(fragment, 14)
                filterAdapter.registerDelegates(
                    android.support.v4.media.session.a_2.y(DesignerAdapterFactory(onFilterSelected, 1))
                )
                fragment.designerSelectFilterAdapter = filterAdapter
                filtersRecyclerView.setAdapter(filterAdapter)
            }
            12 -> {
                val binding = p1 as DesignerBinding
                val textInputLayout = binding.designerTextInputLayout
                textInputLayout.setVisibility(View.GONE)
                val textInput = binding.designerTextInput
                textInput.setVisibility(View.GONE)
                // The fragment's attachListener is detached so typing into the hidden input no
                // longer reaches it.
                textInput.removeTextChangedListener(fragment.attachListener)
            }
            13 -> {
                val mode = p1 as EditMode
                val tools = fragment.designerViewModel.tools
                // Ordinals 0 to 4 give a ColorToolsState and 5 to 10 an EditToolsState. For
                // example, a mode with ordinal 6 yields EditToolsState(mode, 2). Higher ordinals
                // throw.
                val newState: ToolsState = when (mode.ordinal) {
                    0, 1, 2, 3, 4 -> ColorToolsState(mode, 2)
                    5, 6, 7, 8, 9, 10 -> EditToolsState(mode, 2)
                    else -> throw NoWhenBranchMatchedException()
                }
                tools.value = newState
            }
            14 -> {
                val item = p1 as DesignerFilterUiModel
                val filterId = item.filterId
                val filtersLiveData = fragment.designerViewModel.filters
                // Each filter is rebuilt with its selected flag true only where its filterId
                // matches the tapped one. For example, tapping B in A, B, C leaves only B
                // selected. A null list stays null, and entries with duplicate ids are all marked
                // selected.
                filtersLiveData.value = filtersLiveData.value?.map { filter ->
                    DesignerFilterUiModel(
                        filter.name,
                        filter.filterId,
                        filter.previewUri,
                        filter.filterId == filterId,
                        filter.colorMatrix
                    )
                }
                // The filter is applied to the design using the matrix the catalog returns for the
                // same filterId.
                fragment.multipleDesignHelper.applyFilter(
                    filterId,
                    i0_2.I((fragment.filterRepository as FilterCatalog).matrixFor(filterId))
                )
            }
            15 -> {
                val state = p1 as Outcome
                // LoadingState, EmptyState and FailureState map to the state layout's loading,
                // empty and error views; any other Outcome throws.
                when (state) {
                    is LoadingState -> fragment.binding.stateLayout.showLoading()
                    is EmptyState -> fragment.binding.stateLayout.showEmpty(null)
                    is FailureState -> fragment.binding.stateLayout.showError(ErrorStateConfig(20))
                    is SuccessState -> {
                        // Null data is treated as an empty list of pages.
                        val pages = state.data as List<DesignerItemPageUiModel>? ?: emptyList()
                        fragment.withBinding(DesignerActions(fragment, 1))
                        val pendingState = fragment.pendingState
                        // pendingState makes this setup run once. The first success builds the
                        // pager, layout, tool list and filter list and loads the page formats, and
                        // pendingState.set(true) makes later successes skip it.
                        if (!pendingState.get()) {
                            val width = pages.first().format.width
                            val height = pages.first().format.height
                            // The height is passed first. For example, a first page of width 800
                            // and height 600 gives AspectRatio(600, 800).
                            fragment.pendingConfig = AspectRatio(height, width)
                            fragment.withBinding(DesignerActions(fragment, 5))
                            // The product type key "cards" selects the layout variant here and,
                            // below, triggers loadPhotoUriAfterNewDesign on every success.
                            val isCards = fragment.getProductType().typeKey == "cards"
                            fragment.withBinding(DesignerLayoutAction(isCards, fragment))
                            fragment.withBinding(DesignerActions(fragment, 2))
                            fragment.withBinding(DesignerActions(fragment, 11))
                            // Only each page's format is passed to the pager adapter; the other
                            // fields of DesignerItemPageUiModel are not used here.
                            fragment.pageDesignAdapter.setItems(pages.map { it.format })
                            pendingState.set(true)
                        }
                        if (fragment.getProductType().typeKey == "cards") {
                            fragment.loadPhotoUriAfterNewDesign()
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            16 -> {
                val items = p1 as List<Any>
                // The items replace the filter adapter's contents, so case 11 must have run first
                // to assign designerSelectFilterAdapter.
                fragment.designerSelectFilterAdapter.setItems(items)
            }
            else -> {
                // Only true calls onConfirmed; false does nothing.
                val confirmed = p1 as Boolean
                if (confirmed) {
                    fragment.onConfirmed()
                }
            }
        }
        return Unit
    }
}

/*
 * Drives the designer fragment from a flow, with the constructor's mode deciding how each emitted
 * value is read. In mode 0 each value is a tools state: the features adapter is refilled, and null
 * or NoToolsState runs the setup action with false. For EditToolsState, every text sheet that is
 * already open is first matched to the selected design or closed, and then the sheet or action for
 * the selected tool is opened. For ColorToolsState, the selected design's frame background is
 * hidden and the fragment is put into photo adjust, filter or slider editing. Any other mode
 * writes the value into the fonts view model as a font state, and all state read or changed here
 * lives on the fragment and its helpers.
 */
package app.designer.callbacks

import alignment.Alignment
import alignment.AlignmentBottomSheetDialogFragment
import android.view.View
import bindingactions.BindingAction
import colors.toArgbColor
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import combined.CombinedAction
import filteractions.FilterSelection
import app.font2.FontUiState
import fonts.FontsBottomSheetDialogFragment
import imaging.toColorMatrix
import kotlinx.coroutines.flow.FlowCollector
import layers.RecentTextAlignment
import logging.AppLog
import textcolor.TextColorSelectionBottomSheetDialogFragment
import app.designer.layers.ColorToolsState
import app.designer.layers.EditToolsState
import tools.Features
import app.designer.layers.NoToolsState
import app.designer.layers.ToolsState
import app.designer.DesignerFeatureItemUiModel
import app.designer.DesignerFilterUiModel

/**
 * The mode is fixed for the life of the collector, so one instance handles only one kind of value;
 * a value of the other kind makes the cast in emit throw a ClassCastException.
 */
class DesignerEventCollector(
    private val fragment: DesignerFragment,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The cast is nullable, so a null emission gets through and is later treated the
                // same as NoToolsState.
                val state = value as ToolsState?
                // Nothing is shown until the features adapter exists.
                val adapter = fragment.filterAdapter ?: return
                // A null state passes null to setItems; otherwise each tool is wrapped with its
                // title, icon and the tool itself, so a click can return the tool.
                adapter.setItems(state?.tools
                        ?.map { DesignerFeatureItemUiModel(it.title, it.iconRes, it) })

                AppLog.debug(
                    "setCurrentLayer: handleFeatures current (${state?.selectedTool}) ${state?.tools?.map { feature -> feature.name }}"
                )

                when (state) {
                    is NoToolsState,
                    null -> fragment.withBinding(DesignerSetupAction(fragment, false))

                    is EditToolsState -> {
                        // Each edit state closes the renviLia sheet before anything else, so it
                        // never stays open next to a text sheet.
                        fragment.dismissRenviLiaSheet()

                        // The text size sheet stays open only when it is already visible, the tool
                        // is not EDIT and first is non-null; that value then goes to both the
                        // helper's depth and the view model so they agree. For example, a visible
                        // sheet with tool FONT and first = 18 gives setDepth(18) and
                        // setTextSize(18), while tool EDIT closes the sheet.
                        val textSize = fragment.multipleDesignHelper.getTextOutOfBounds()

                        if (fragment.isTextSizeSheetVisible && state.selectedTool != Features.EDIT && textSize?.first != null) {
                            fragment.multipleDesignHelper.setDepth(requireNotNull(textSize.first))
                            fragment.textSizeViewModel.setTextSize(requireNotNull(textSize.first))
                        } else {
                            fragment.dismissTextSizeSheet()
                        }

                        // An open color sheet is refreshed with the current style as ARGB and the
                        // selected design's id; requireNotNull throws if a style exists but no
                        // design is selected, and with no style the sheet is closed.
                        if (fragment.isTextColorSheetVisible && state.selectedTool != Features.EDIT) {
                            fragment.multipleDesignHelper.getTextStyle()?.let { color ->
                                val argbColor = color.toArgbColor()
                                fragment.textColorSelectionViewModel.selectColor(
                                    argbColor,
                                    requireNotNull(fragment.multipleDesignHelper.getSelectedDesign()).designId
                                )
                            } ?: run {
                                fragment.dismissTextColorSheet()
                            }
                        } else {
                            fragment.dismissTextColorSheet()
                        }

                        // An open fonts sheet is filtered to the first part of the current font,
                        // and is closed when the selected design has no font.
                        if (fragment.isFontsSheetVisible && state.selectedTool != Features.EDIT) {
                            fragment.multipleDesignHelper.getTextFont()?.let { font ->
                                fragment.fontsViewModel.setFilter(font.first)
                            } ?: run {
                                fragment.dismissFontsSheet()
                            }
                        } else {
                            fragment.dismissFontsSheet()
                        }

                        // The run branch fires when the text state is null and also when its
                        // alignment is null, because the inner let then yields null, so in both
                        // cases the sheet is closed.
                        if (fragment.isAlignmentSheetVisible && state.selectedTool != Features.EDIT) {
                            fragment.multipleDesignHelper.getTextState()?.let { textState ->
                                textState.alignment?.let { alignment ->
                                    fragment.alignmentViewModel.setAlignment(
                                        when (alignment) {
                                            // Each RecentTextAlignment value maps to the Alignment
                                            // of the same name; the when has no else, so every
                                            // enum value has to be listed here.
                                            RecentTextAlignment.START -> Alignment.START
                                            RecentTextAlignment.CENTER -> Alignment.CENTER
                                            RecentTextAlignment.END -> Alignment.END
                                        }
                                    )
                                }
                            } ?: run {
                                fragment.dismissAlignmentSheet()
                            }
                        } else {
                            fragment.dismissAlignmentSheet()
                        }

                        // By this point only sheets that still fit the design are open, and the
                        // visibility checks below mean a repeated emission of the same tool opens
                        // no second sheet.
                        when (state.selectedTool) {
                            Features.FONT -> {
                                if (!fragment.isFontsSheetVisible) {
                                    // The flag is set before the sheet is shown, so the next
                                    // emission sees the fonts sheet as visible and skips this
                                    // block.
                                    fragment.setFontsSheetShowing(true)
                                    // The current font's two parts are applied before the sheet
                                    // opens, so the sheet starts from the design's present font.
                                    fragment.multipleDesignHelper.getTextFont()?.let { font ->
                                        fragment.applyFont(font.first, font.second)
                                    }
                                    FontsBottomSheetDialogFragment(
                                        DesignerActions(fragment, 9),
                                        DesignerActionHandler(fragment, 7),
                                        DesignerActionHandler(fragment, 8)
                                    ).show(fragment.childFragmentManager, "FontsBottomSheetDialogFragment")
                                }
                            }

                            Features.TEXT_COLOR -> {
                                if (!fragment.isTextColorSheetVisible) {
                                    // When the selected design has no text style, nothing is
                                    // opened for this tool and the emission changes nothing
                                    // further.
                                    fragment.multipleDesignHelper.getTextStyle()?.let { color ->
                                        val argbColor = color.toArgbColor()
                                        fragment.textColorSelectionViewModel.selectColor(
                                            argbColor,
                                            requireNotNull(fragment.multipleDesignHelper.getSelectedDesign()).designId
                                        )
                                        val capabilitiesService =
                                            fragment.requireHostActivity().designerCapabilitiesService
                                        TextColorSelectionBottomSheetDialogFragment(
                                            argbColor,
                                            capabilitiesService,
                                            DesignerActions(fragment, 6)
                                        ).show(
                                            fragment.childFragmentManager,
                                            "TextColorSelectionBottomSheetDialogFragment"
                                        )
                                    }
                                }
                            }

                            Features.ALIGNMENT -> {
                                if (!fragment.isAlignmentSheetVisible) {
                                    // The view model is given a starting alignment only when one
                                    // is known, but the alignment sheet opens in either case.
                                    fragment.multipleDesignHelper.getTextState()?.alignment?.let { alignment ->
                                        fragment.alignmentViewModel.setAlignment(
                                            when (alignment) {
                                                RecentTextAlignment.START -> Alignment.START
                                                RecentTextAlignment.CENTER -> Alignment.CENTER
                                                RecentTextAlignment.END -> Alignment.END
                                            }
                                        )
                                    }
                                    AlignmentBottomSheetDialogFragment(DesignerActions(fragment, 8))
                                        .show(fragment.childFragmentManager, "AlignmentBottomSheetDialogFragment")
                                }
                            }

                            Features.TEXT -> {
                                // TEXT clears both the helper's text and the input field, so the
                                // two start empty together.
                                fragment.multipleDesignHelper.setText("")
                                fragment.binding.etTextInput.setText(null)
                            }

                            // Any tool not handled by a branch above resets the editing state.
                            Features.START_EDITING_TEXT -> fragment.showTextSizeSheet()

                            Features.EDIT -> fragment.withBinding(DesignerActions(fragment, 10))

                            else -> fragment.resetEditingState()
                        }
                    }

                    is ColorToolsState -> {
                        // frameBackground may be null, in which case the hiding is skipped without
                        // error.
                        fragment.multipleDesignHelper.findSelectedDesign()?.let { design ->
                            design.designView.binding.frameBackground?.visibility = View.GONE
                        }

                        when (state.selectedTool) {
                            Features.PROFILE_PHOTO_ADJUST -> {
                                fragment.withBinding(DesignerSetupAction(fragment, true))
                                fragment.withBinding(BindingAction(14))
                                val onAdjustReady = DesignerActionHandler(fragment, 3)
                                // isAdjustingPhoto lets adjust mode be entered only once; later
                                // emissions for this tool only select the photo again below.
                                if (!fragment.isAdjustingPhoto) {
                                    fragment.isAdjustingPhoto = true
                                    // The pages must not be swiped while a photo is being adjusted.
                                    fragment.binding.viewPager.isUserInputEnabled = false
                                    fragment.renviLiaBottomSheetViewModel.selectPhoto(
                                        fragment.multipleDesignHelper.selectedPhotoUri()
                                    )
                                    // Only the show path is given the ready handler; when the
                                    // adjust view is not there yet it is loaded with false
                                    // instead.
                                    if (fragment.hasAdjustView) {
                                        fragment.showAdjustView(onAdjustReady)
                                    } else {
                                        fragment.loadAdjustView(false)
                                    }
                                }
                                fragment.renviLiaBottomSheetViewModel.selectPhoto(
                                    fragment.multipleDesignHelper.selectedPhotoUri()
                                )
                            }

                            Features.PROFILE_PHOTO_FILTER -> {
                                fragment.showPhotoEditMode()
                                fragment.hideFeaturesRecycler()
                                val designerViewModel = fragment.designerViewModel
                                // Each filter is marked selected when its color matrix equals the
                                // second part of the helper's selected filter; requireNotNull
                                // throws when the design has no photo URI.
                                val filters = fragment.filterRepository.filters.map { model ->
                                    DesignerFilterUiModel(
                                        model.label,
                                        model.id,
                                        requireNotNull(fragment.multipleDesignHelper.selectedPhotoUri()),
                                        toColorMatrix(model) == fragment.multipleDesignHelper.selectedFilter()?.second,
                                        toColorMatrix(model)
                                    )
                                }
                                // An equal list never replaces the current value, so the filters
                                // state changes only when the list itself does.
                                if (designerViewModel.filters.value != filters) {
                                    designerViewModel.filters.value = filters
                                }
                                fragment.binding.filtersContainer.visibility = View.VISIBLE
                                // When no filter is selected, the fallback pair makes both
                                // filterId and colorMatrix null.
                                val (filterId, colorMatrix) =
                                    fragment.multipleDesignHelper.selectedFilter() ?: (null to null)
                                val onClose = DesignerActionHandler(fragment, 10)
                                val onFilterSelected = FilterSelection(fragment, filterId, colorMatrix, 29)
                                // Binds the close handler and the filter selection together,
                                // starting from the current filter, or none when the photo has
                                // no filter yet.
                                fragment.withBinding(CombinedAction(onClose, onFilterSelected, 1))
                            }

                            // Brightness, contrast and saturation take the same three steps and
                            // differ only in the MagnifierState passed.
                            Features.PROFILE_PHOTO_BRIGHTNESS -> {
                                fragment.showPhotoEditMode()
                                fragment.hideFeaturesRecycler()
                                fragment.showEditorValue(MagnifierState.BRIGHTNESS)
                            }

                            Features.PROFILE_PHOTO_CONTRAST -> {
                                fragment.showPhotoEditMode()
                                fragment.hideFeaturesRecycler()
                                fragment.showEditorValue(MagnifierState.CONTRAST)
                            }

                            Features.PROFILE_PHOTO_SATURATION -> {
                                fragment.showPhotoEditMode()
                                fragment.hideFeaturesRecycler()
                                fragment.showEditorValue(MagnifierState.SATURATION)
                            }

                            else -> {
                                // Other color tools enter photo edit mode and select the photo
                                // again, but unlike the branches above they leave the features
                                // list visible.
                                fragment.showPhotoEditMode()
                                val multipleDesignHelper = fragment.multipleDesignHelper
                                fragment.renviLiaBottomSheetViewModel.selectPhoto(
                                    multipleDesignHelper.selectedPhotoUri()
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                // Any mode other than 0 ends here and passes the font state on unchanged.
                val fonts = value as FontUiState
                fragment.fontsViewModel.fontsState.value = fonts
            }
        }
    }
}

package gestures

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.unit.IntSize
import sheet.AnchorsConfig
import sheet.ModalSheetState

/**
 * The modal bottom sheet's anchors for a sheet of [size] in [maxHeight] (app.assetview.ActionDispatcher kind 19):
 * Hidden at the bottom, HalfExpanded at half height when the sheet is taller than that (unless skipped), Expanded at
 * the sheet's top.
 */
class SheetAnchorSetup(private val maxHeight: Float, private val state: ModalSheetState, private val size: IntSize, kind: Int) :
    (AnchorsConfig) -> Unit {
    override fun invoke(config: AnchorsConfig) {
        config.positions[ModalBottomSheetValue.Hidden] = maxHeight
        if (size.height > maxHeight / 2 && !state.isSkipHalfExpanded) config.positions[ModalBottomSheetValue.HalfExpanded] = maxHeight / 2f
        if (size.height != 0) config.positions[ModalBottomSheetValue.Expanded] = maxOf(0f, maxHeight - size.height)
    }
}

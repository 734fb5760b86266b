package sheet

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.State

/**
 * material's modal bottom sheet as its anchor lambda (app.assetview.ActionDispatcher kind 19) names it: ModalBottomSheetValue
 * (Hidden, Expanded, HalfExpanded); the state's draggable state with its anchors, current and
 * target values; AnchorsConfig collects the anchor positions that gestures.SheetAnchorSetup computes.
 */
class SheetAnchors(val positions: Map<ModalBottomSheetValue, Float>)

class AnchorsConfig {
    val positions = LinkedHashMap<ModalBottomSheetValue, Float>()
}

class ModalSheetState(val draggableState: SheetDragState, val isSkipHalfExpanded: Boolean)

class SheetDragState(val currentValue: State<Any?>, val targetValue: State<Any?>, private val anchors: SheetAnchors) {
    fun anchors() = anchors
}

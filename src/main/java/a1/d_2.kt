package a1

import androidx.compose.foundation.pager.PagerHandOn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * A merged lambda of the decompiled code; kind 5 = the pointer input block of foundation's pager
 * dragDirectionDetector (app.log.UiHelpers.PagerLayout).
 */
fun d_2(state: PagerState, kind: Int): PointerInputEventHandler {
    check(kind == 5) { "a1.d_2 kind $kind" }
    return PagerHandOn.dragDirectionDetector(state)
}

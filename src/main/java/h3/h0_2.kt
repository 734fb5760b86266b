package h3

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * ui's layout modifiers under the decompiled name of their facade: `h3.h0_2.n(modifier, block)` is
 * `modifier.onGloballyPositioned(block)` (the mini-catalog's rows scroll to their selection once placed).
 */
object h0_2 {
    @JvmStatic
    fun n(modifier: Modifier, onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier =
        modifier.onGloballyPositioned(onGloballyPositioned)
}

package h3

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

/**
 * ui's layout modifiers under the decompiled name of their facade:
 * - o(modifier, onPositioned) = onGloballyPositioned(onPositioned): `h0_2.o(rowModifier, sizeSlot)`, the gallery tab
 *   row that stores its measured height and width.
 * - n(modifier, block) = `modifier.onSizeChanged(block)` (the mini-catalog's rows scroll to their selection once
 *   measured; a callback on every placement would scroll, and so lay out again, without end).
 */
object h0_2 {
    @JvmStatic
    fun o(modifier: Modifier, onPositioned: (LayoutCoordinates) -> Unit): Modifier = modifier.onGloballyPositioned(onPositioned)

    @JvmStatic
    fun n(modifier: Modifier, onSizeChanged: (IntSize) -> Unit): Modifier = modifier.onSizeChanged(onSizeChanged)
}

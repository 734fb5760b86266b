package h3

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * ui's layout modifiers under the decompiled callers' name: o(modifier, onPositioned) =
 * onGloballyPositioned(onPositioned): `h0_2.o(rowModifier, sizeSlot)`, the gallery tab row that stores its measured
 * height and width.
 */
object h0_2 {
    @JvmStatic
    fun o(modifier: Modifier, onPositioned: (LayoutCoordinates) -> Unit): Modifier = modifier.onGloballyPositioned(onPositioned)
}

package units

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * ui-unit's layout names as app.assetview.ActionDispatcher names them: Direction = LayoutDirection,
 * PixelOffset = IntOffset; `packed` is their packed value (x or width in the high 32 bits).
 */
typealias Direction = androidx.compose.ui.unit.LayoutDirection
typealias PixelOffset = IntOffset

val IntSize.packed: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

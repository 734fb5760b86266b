package units

import androidx.compose.ui.unit.IntSize

/**
 * ui-unit's layout names as app.assetview.ActionDispatcher names them: Direction = LayoutDirection;
 * `packed` is IntSize's packed value (width in the high 32 bits).
 */
typealias Direction = androidx.compose.ui.unit.LayoutDirection

val IntSize.packed: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

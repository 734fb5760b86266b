package units

import androidx.compose.ui.unit.IntSize

/** `packed` is IntSize's packed value (width in the high 32 bits), as app.assetview.ActionDispatcher names it. */
val IntSize.packed: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

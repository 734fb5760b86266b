package graphics

import androidx.compose.ui.graphics.Color

/**
 * ui-graphics under ScreensKt's names: ColorOps.black = Color.Black; ColorOps.withAlpha(packed, alpha) =
 * Color.copy(alpha) packed again.
 */
object ColorOps {
    val black = Color.Black
    fun withAlpha(packed: Long, alpha: Float): Long = Color(packed.toULong()).copy(alpha = alpha).value.toLong()
}

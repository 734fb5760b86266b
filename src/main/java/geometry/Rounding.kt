/*
 * Rounds a Compose Rect's edges to whole pixels, giving an IntRect.
 */
package geometry

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.roundToIntRect

/** ui-geometry's rounding: Rounding.toIntRect(rect) = Rect.roundToIntRect(). */
object Rounding {
    fun toIntRect(rect: Rect) = rect.roundToIntRect()
}

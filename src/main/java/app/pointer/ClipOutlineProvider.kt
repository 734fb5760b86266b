/*
 * Gives a rectangular outline that splits the component horizontally at the fraction held in
 * progressState. The reversed case keeps the part left of the split; otherwise the part from the
 * split to the right edge is kept.
 */
package app.pointer

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import p2.r0_2
import u1.x0_2

class ClipOutlineProvider(
    val progressState: x0_2,
    val reversed: Boolean,
) : r0_2 {
    override fun createOutline(size: Size, layoutDirection: i4.m_2, density: i4.c_2): Outline {
        if (this.reversed) {
            val width = size.width
            // The fraction is not clamped, so 0.25 on a 200 px width puts the split at 50 px, and
            // values outside 0..1 place it outside the bounds.
            val widthPx = (progressState.value as Number).toFloat() * width
            val height = size.height
            val rect = o2.c_2(0.0f, 0.0f, widthPx, height)
            return Outline.Rectangle(rect)
        }
        val width2 = size.width
        val widthPx = (progressState.value as Number).toFloat() * width2
        val widthPx3 = size.width
        val height = size.height
        val rect = o2.c_2(widthPx, 0.0f, widthPx3, height)
        return Outline.Rectangle(rect)
    }
}

package app.pointer

import androidx.compose.ui.graphics.Outline as a0_2
import p2.i0_2
import p2.r0_2
import u1.x0_2

class ClipOutlineProvider(
    val progressState: x0_2,
    val reversed: Boolean,
) : r0_2 {
    override fun createOutline(outlineSize: androidx.compose.ui.geometry.Size, layoutDirection: i4.m_2, density: i4.c_2): a0_2 {
        val size = (outlineSize.width.toRawBits().toLong() shl 32) or (outlineSize.height.toRawBits().toLong() and 0xFFFFFFFFL)
        // For example, with width 200 and progress 0.25, the reversed clip spans 0..50. Otherwise
        // it spans 50..200.
        if (this.reversed) {
            val width = Float.fromBits((size shr 32).toInt())
            // Progress is not clamped, so values outside 0..1 give a rectangle beyond the shape's
            // width.
            val widthPx = (progressState.value as Number).toFloat() * width
            val height = Float.fromBits((size and 0xFFFFFFFFL).toInt())
            val rect = o2.c_2(0.0f, 0.0f, widthPx, height)
            return i0_2(rect)
        }
        val widthBits = (size shr 32).toInt()
        val width2 = Float.fromBits(widthBits)
        val widthPx = (progressState.value as Number).toFloat() * width2
        val widthPx3 = Float.fromBits(widthBits)
        val height = Float.fromBits((size and 0xFFFFFFFFL).toInt())
        val rect = o2.c_2(widthPx, 0.0f, widthPx3, height)
        return i0_2(rect)
    }
}

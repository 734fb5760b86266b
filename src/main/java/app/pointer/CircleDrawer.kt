/*
 * Draws a scrim over the whole draw area in p2.t_2.b at 0.65 alpha, then the same colour, unfaded,
 * as a rounded rectangle of the given width and height centred on (centerX, centerY). The corners
 * use radius on both axes.
 */
package app.pointer

import app.util.k0_2
import p2.*

class CircleDrawer(
    val centerX: Float,
    val width: Float,
    val centerY: Float,
    val height: Float,
    val radius: Float,
) : (k0_2) -> Unit {
    override fun invoke(drawScope: k0_2) {
        val baseColor = p2.t_2.b
        // Backdrop scrim at 0.65 alpha
        drawScope.drawRect(p2.t_2(p2.t_2.b(baseColor, 0.65f)))

        // Rounded rectangle centred on (centerX, centerY)
        val left = centerX - width / 2f
        // With centerX 100, width 40, centerY 50 and height 20, the box starts at left 80 and top
        // 40.
        val top = centerY - height / 2f
        // Packs left's float bits into the high 32 bits and top's into the low 32 bits, the layout
        // Offset's Long constructor reads; masking the low half stops a negative top's sign bits
        // from overwriting left.
        val offset = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)
        // Same packing for Size: width high, height low.
        val sizePacked = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
        // Both halves carry radius, so the corners are circular rather than elliptical.
        val cornerRadius = (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xFFFFFFFFL)
        drawScope.drawRoundRect(p2.t_2(baseColor), androidx.compose.ui.geometry.Offset(offset), androidx.compose.ui.geometry.Size(sizePacked), androidx.compose.ui.geometry.CornerRadius(cornerRadius))
    }
}

/*
 * Draws a vertical divider sized by the draw area's width: a half circle hangs down from the top
 * edge, another rises from the bottom edge, and a dotted line runs down the center between them.
 * It implements (DrawScope) -> Unit, so an instance can be passed wherever a draw block is
 * expected.
 */
package app.feed2

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class DashedDividerDrawer(
    private val strokeColor: Color,
    private val dashColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        // Width is the diameter. For example, a 24px-wide area gives arcs of radius 12, with the
        // top arc centered on y 0 and the bottom arc centered on y = height.
        val circleDiameter = size.width
        // Half circle cut out at the top edge
        drawArc(
            color = strokeColor,
            startAngle = 0.0f,
            sweepAngle = 180.0f,
            useCenter = false,
            topLeft = Offset(0.0f, -(circleDiameter / 2f)),
            size = Size(size.width, size.width),
        )
        val centerX = size.width / 2f
        val centerY = size.width / 2f + 0.0f
        // Starts 1.5dp, half the 3dp stroke, below the top arc's lowest point, so the first round
        // dot's edge meets the arc. The line ends at the bottom arc's highest point.
        val lineStartY = centerY + 1.5.dp.toPx()
        val lineEndY = size.height - size.width / 2f
        val strokeWidth = 3.dp.toPx()
        // Zero-length dashes with round caps draw dots 3dp wide, repeating every 7.5dp.
        val intervals = floatArrayOf(0.0f, 7.5.dp.toPx())
        // Dotted vertical line between the two half circles
        drawLine(
            color = dashColor,
            start = Offset(centerX, lineStartY),
            end = Offset(size.width / 2f, lineEndY),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
            pathEffect = DashPathEffect(intervals, 0.0f).toComposePathEffect(),
        )
        // Half circle cut out at the bottom edge
        drawArc(
            color = strokeColor,
            startAngle = 180.0f,
            sweepAngle = 180.0f,
            useCenter = false,
            topLeft = Offset(0.0f, size.height - size.width / 2f),
            size = Size(size.width, size.width),
        )
    }
}

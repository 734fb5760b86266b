/*
 * Works out a zoom-in target and a pan toward centerOffset, then runs one z.d_2.e pass from 0 to 1
 * built with z.d_2.t(300, …). That pass hands AnimateFloatsLambda, with selector 1, the current
 * and target values for size, x and y and the three states to write.
 */
package app.pointer

import i10.b0_2
import u1.d1_2
import u1.v0_2
import u1.*
import o2.*

class ScaleAnimationCoroutine(
    val baseSize: Float,
    val maxSize: Float,
    val centerOffset: Any?, // a boxed o2.b_2 (Offset): Java callers can't reach a constructor taking an inline class
    val packedSize: Long,
    val leftInset: Float,
    val rightInset: Float,
    val topInset: Float,
    val bottomInset: Float,
    val horizontalFactor: Float,
    val verticalFactor: Float,
    val sizeState: v0_2,
    val xState: v0_2,
    val yState: v0_2,
) : suspend (b0_2) -> Unit {
    override suspend fun invoke(scope: b0_2) {
        val sizeValue = sizeState as d1_2
        val currentSize = sizeValue.h()
        // Zoom in by 20%, capped at the maximum size
        var scale = currentSize * baseSize * 1.2f
        if (scale > maxSize) {
            scale = maxSize
        }
        // With currentSize 1, baseSize 100 and maxSize 150, scale is 120 and targetSize 1.2; with
        // currentSize 1.5, scale would be 180, is capped to 150, and targetSize stays 1.5.
        val targetSize = scale / baseSize
        val centerX = Float.fromBits(((centerOffset as o2.b_2).a shr 32).toInt())
        // packedSize is read as two integers, width in the high 32 bits and height in the low;
        // offsetY is the point's y minus half that height.
        val offsetY = Float.fromBits(((centerOffset as o2.b_2).a and 0xffffffffL).toInt()) - (packedSize and 0xffffffffL).toInt() / 2.0f
        // Bounds for the pan; leftInset 2, scale 120 and rightInset 200 give (240 − 200) / 2 = 20,
        // and a negative result becomes 0, pinning x at baseX.
        val maxX = Math.max(0.0f, (leftInset * scale - rightInset) / 2.0f)
        val maxY = Math.max(0.0f, (topInset * scale - bottomInset) / 2.0f)
        val baseX = horizontalFactor * scale
        val baseY = verticalFactor * scale
        val xValue = xState as d1_2
        // Moves x by 20% of the point's distance from the horizontal middle, then subtracts baseX
        // so the clamp works around zero.
        val rawX = xValue.h() - (centerX - (packedSize shr 32).toInt() / 2.0f) * 0.2f - baseX
        val yValue = yState as d1_2
        val rawY = yValue.h() - offsetY * 0.2f - baseY
        // Clamped to ±maxX, then baseX is added back.
        val targetX = rawX.coerceIn(-maxX, maxX) + baseX
        val targetY = rawY.coerceIn(-maxY, maxY) + baseY
        // Start values are read from the states again so the pass begins at their present values.
        val startSize = sizeValue.h()
        val startX = xValue.h()
        val startY = yValue.h()
        z.d_2.e(
            0.0f,
            1.0f,
            z.d_2.t(300, 0, z.x_2.a, 2),
            AnimateFloatsLambda(startSize, targetSize, startX, targetX, startY, targetY, sizeState, xState, yState, 1)
        )
    }
}

package app.geometry

import android.graphics.RectF

object GeometryUtils {
    /** The smallest rect holding the points x0, y0, x1, y1, ... of [points] (a quadrilateral's corners). */
    fun toBoundingRect(points: FloatArray): RectF {
        val rect = RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
        for (i in 1 until points.size step 2) {
            rect.left = minOf(rect.left, points[i - 1])
            rect.top = minOf(rect.top, points[i])
            rect.right = maxOf(rect.right, points[i - 1])
            rect.bottom = maxOf(rect.bottom, points[i])
        }
        rect.sort()
        return rect
    }
}

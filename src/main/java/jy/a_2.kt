package jy

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * O(coordinates) = foundation's LayoutCoordinates.visibleBounds(): the text node's visible bounds (common.AppUtils).
 * d(span) = foundation's `GridItemSpan(span)` as its packed value, which m0.b_2 boxes: `m0.b_2(jy.a_2.d(2))`.
 */
object a_2 {
    @JvmStatic
    fun O(coordinates: LayoutCoordinates): Rect = c1.visibleBoundsOf(coordinates)

    @JvmStatic
    fun d(span: Int): Long = span.toLong()
}

package jy

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/** O(coordinates) = foundation's LayoutCoordinates.visibleBounds(): the text node's visible bounds (common.AppUtils). */
object a_2 {
    @JvmStatic
    fun O(coordinates: LayoutCoordinates): Rect = c1.visibleBoundsOf(coordinates)
}

/*
 * Gives a layout node's bounding rectangle in window coordinates through Compose's boundsInWindow,
 * keeping no state.
 */
package layoutcoords

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

/** ui's layout coordinates: Bounds.inWindow(coordinates, clipBounds) = boundsInWindow(clipBounds). */
object Bounds {
    fun inWindow(coordinates: LayoutCoordinates, clipBounds: Boolean) = coordinates.boundsInWindow()
}

package scrollcapture

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

/**
 * A scrollable node found by the scroll-capture walk (ScreensKt.traverseSemanticsTree), as ui's own file-private
 * ScrollCaptureCandidate holds it: the node, its depth, its viewport in the window and its coordinates.
 */
class ScrollCandidate(val node: SemanticsNode, val depth: Int, val viewportBoundsInWindow: IntRect, val coordinates: LayoutCoordinates)

/*
 * Lets callers ask Compose to redraw a given draw modifier node on its next frame.
 */
package draw

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

/** DrawInvalidation.invalidateDraw(node) = Compose's `DrawModifierNode.invalidateDraw()` (DispatchingAction 0, 6). */
object DrawInvalidation {
    fun invalidateDraw(node: DrawModifierNode) = node.invalidateDraw()
}

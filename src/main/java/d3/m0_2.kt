/*
 * Exposes Compose's keyed pointerInput modifier as a static method that chains a pointer handler
 * onto the given modifier.
 */
package d3

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

/** m0_2.b(modifier, key, handler) = Modifier.pointerInput(key, handler) (ui). */
object m0_2 {
    @JvmStatic
    fun b(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier = modifier.pointerInput(key, handler)
}

/*
 * Forwards to foundation's background and border modifiers, each returning the given modifier
 * chain with that style appended.
 */
package foundation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** foundation's background(color, shape) and border(width, color, shape) under ScreensKt's holder name. */
object ModifierStyles {
    fun background(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)
    /**
     * The border is drawn inside the shape's outline.
     */
    fun border(modifier: Modifier, width: Dp, color: Color, shape: Shape) = modifier.border(width, color, shape)
}

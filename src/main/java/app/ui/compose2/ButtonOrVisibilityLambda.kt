/*
 * Wraps three kinds of composable content in one object, and the kind code set by the public
 * constructor tells invoke how to cast the two untyped slots back. Kind 0 draws an optional tinted
 * icon beside a label, kind 1 a clickable vector icon, and kind 2 a clickable painter icon. Each
 * constructor fills owner and payload in its own order, so the casts in invoke must match that
 * order.
 */
package app.ui.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.modifier.clickableWithRemember
import app.ui3.LocalAppTypography

class ButtonOrVisibilityLambda private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val payload: Any?,
    private val tint: Color,
) {
    /** Button content: optional tinted icon followed by the label. */
    @Suppress("UNUSED_PARAMETER")
    constructor(icon: ImageVector?, modifier: Modifier, label: String, tint: Color) :
        this(0, icon, label, tint)

    /** Clickable vector icon shown inside an AnimatedVisibility. */
    constructor(onClick: () -> Unit, icon: ImageVector, tint: Color) :
        this(1, icon, onClick, tint)

    /** Clickable painter icon shown inside an AnimatedVisibility. */
    constructor(onClick: () -> Unit, painter: Painter, tint: Color) :
        this(2, onClick, painter, tint)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Any kind other than 0 or 1 falls to the painter branch, which expects owner to be the
        // click lambda and payload the painter.
        when (kind) {
            0 -> {
                val icon = owner as ImageVector?
                val label = payload as String
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null icon leaves only the label, so spacedBy adds no gap before the text.
                    if (icon != null) {
                        Image(
                            imageVector = icon,
                            contentDescription = icon.name,
                            modifier = Modifier.size(20.dp),
                            colorFilter = ColorFilter.tint(tint),
                        )
                    }
                    Text(label, style = LocalAppTypography.current.label)
                }
            }
            1 -> {
                val icon = owner as ImageVector
                val onClick = payload as () -> Unit
                // Remembering a wrapper keyed on onClick keeps the same lambda instance across
                // recompositions until a different onClick arrives.
                val clickAction = remember(onClick) { { onClick() } }
                Icon(icon, null, Modifier.clickableWithRemember(clickAction), tint)
            }
            else -> {
                // The slots are reversed against kind 1: here owner is the lambda and payload the
                // painter.
                val onClick = owner as () -> Unit
                val painter = payload as Painter
                val clickAction = remember(onClick) { { onClick() } }
                Icon(painter, null, Modifier.clickableWithRemember(clickAction), tint)
            }
        }
    }
}

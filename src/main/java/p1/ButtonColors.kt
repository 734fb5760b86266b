package p1

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

/**
 * material3's ButtonColors under the decompiled callers' name (colours as their packed Longs).
 * - a0_2 = ButtonColors: the colours of the button and text-field lambdas.
 * - a0_2(container, content, disabledContainer, disabledContent) = ButtonColors(..):
 *   `val buttonColors = p1.a0_2(containerColor, contentColor, disabledContainerColor, disabledContentColor)`.
 */
typealias a0_2 = ButtonColors

fun a0_2(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): ButtonColors =
    ButtonColors(Color(containerColor.toULong()), Color(contentColor.toULong()), Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()))

/** t0_2 = ColorScheme: the value of p1.u0_2.a (LocalColorScheme), `colorScheme = composer.k(p1.u0_2.a) as p1.t0_2`. */
typealias t0_2 = androidx.compose.material3.ColorScheme

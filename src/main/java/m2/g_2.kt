package m2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/**
 * ui's modifiers under the decompiled callers' names.
 * - b(modifier, shape) = clip(shape): `imageModifier = m2.g_2.b(z1_2.p(base, 100f), shapes.cardShape)`, a clipped
 *   40 dp circle (`b(.., r0.g_2.a)`), and before background in the same shape.
 * - d(modifier, properties) = semantics(properties = ..): `m2.g_2.d(modifier, semantics as Function1<Any?, Unit>)`.
 * - e(modifier, onDraw) = drawBehind(onDraw): `receiver.A(m2.g_2.e(modifier, drawBlock as Function1<Any?, Unit>))`.
 */
object g_2 {
    @JvmStatic fun b(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun d(modifier: Modifier, properties: Function1<*, Unit>): Modifier =
        modifier.semantics(properties = properties as SemanticsPropertyReceiver.() -> Unit)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun e(modifier: Modifier, onDraw: Function1<*, Unit>): Modifier = modifier.drawBehind(onDraw as DrawScope.() -> Unit)
}

/**
 * o(shape, shadow) = the shape's drop shadow (compose 1.7 has no dropShadow): an elevation shadow of a quarter of the
 * blur radius in the shadow's colour and alpha, not clipping the content.
 */
fun o(shape: androidx.compose.ui.graphics.Shape, shadow: v2.d_2): androidx.compose.ui.Modifier {
    val color = androidx.compose.ui.graphics.Color(shadow.color.toULong()).copy(alpha = shadow.alpha)
    return Modifier.shadow(androidx.compose.ui.unit.Dp(shadow.radius / 4f), shape, false, color, color)
}

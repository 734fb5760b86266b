package r0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/**
 * foundation's RoundedCornerShapeKt under the decompiled callers' name: its one field and its Dp factory.
 * - a = CircleShape: the clip of a 40 dp item (`m2.g_2.b(z1_2.p(j0.c_2.B(base, 8f), 40f), r0.g_2.a)`).
 * - a(radius) = RoundedCornerShape(radius): `b0.q_2.g(sizedModifier, backgroundColor, r0.g_2.a(cornerRadius))`.
 * - b(mask, topStart, topEnd, bottomStart) = RoundedCornerShape(topStart, topEnd, bottomEnd = 0, bottomStart), mask
 *   bit 1 and bit 3 leaving topEnd and bottomStart at 0: the app theme's one-sided corners (`r0.g_2.b(6, 4, 0.0f, 4)`
 *   rounds the start side by 4, `r0.g_2.b(12, 4, 4, 0.0f)` the top).
 */
object g_2 {
    @JvmField val a: RoundedCornerShape = CircleShape
    @JvmStatic fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(Dp(radius))

    /** a(percent) = RoundedCornerShape(percent): `clipToShape(r0.g_2.a(16))`. */
    @JvmStatic fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
    @JvmStatic fun b(mask: Int, topStart: Float, topEnd: Float, bottomStart: Float): RoundedCornerShape = RoundedCornerShape(
        Dp(topStart), Dp(if (mask and 2 != 0) 0f else topEnd), Dp(0f), Dp(if (mask and 8 != 0) 0f else bottomStart),
    )
}

/** f_2 = RoundedCornerShape: the app's corner scale (`val rounded: f_2`), the results of g_2.a. */
typealias f_2 = RoundedCornerShape

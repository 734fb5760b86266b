package i2

import androidx.compose.ui.Modifier

/**
 * ui's Modifier under the decompiled callers' names.
 * - s = Modifier: `modifier: i2.s` parameters, `first as i2.s`.
 * - p_2.a = Modifier (the companion, the empty modifier): `val baseModifier = i2.p_2.a` then chained.
 * - a_2.c: see a_2.java.
 */
typealias s = Modifier

object p_2 {
    @JvmField val a: Modifier = Modifier
}

/**
 * Alignment's companion values under the decompiled callers' names.
 * - G = Alignment.Start: with j0.h_2.c (Top) in the measure policy of a Column left at its defaults (changed 0).
 * - D = Alignment.Top: the vertical alignment of a Row left at its defaults (`u1_2.a(j0.h_2.a, i2.d_2.D, c, 0)`).
 * - E = Alignment.CenterVertically: a Row's vertical alignment given by the caller (changed 54), named
 *   `centerVertically` / `verticalAlignment` by the callers.
 * - H = Alignment.CenterHorizontally: a Column's horizontal alignment given by the caller (changed 48), named
 *   `centerAlignment` / `horizontalAlignment`.
 * - B = Alignment.BottomCenter: `.align(i2.d_2.B)` of the pager indicator, named `bottomCenter`.
 * - y = Alignment.Center: the content alignment of boxes (`j0.n.d(i2.d_2.y, false)`) and `BoxScope.align(m, i2.d_2.y)`;
 *   the names known above follow Alignment's declaration order (y Center .. B BottomCenter, D Top, E CenterVertically,
 *   G Start, H CenterHorizontally), which puts Center at y.
 * - a = Alignment.TopStart (the first of that order, Box's default): the gallery tab row's box (`j0.n.d(i2.d_2.a, false)`).
 */
object d_2 {
    @JvmField val a: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
    @JvmField val G: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val D: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top
    @JvmField val E: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
    @JvmField val H: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally
    @JvmField val B: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.BottomCenter
    @JvmField val y: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center
}

/** f_2 = Alignment: `private val alignment: i2.f_2` of the image scopes, BoxScope.align's argument. */
typealias f_2 = androidx.compose.ui.Alignment

/** A(other) = Modifier.then(other): `this.A(m2.o(shape, shadow))` in the card styles. */
fun Modifier.A(other: Modifier): Modifier = then(other)

package i4

/**
 * ui-unit's types under the decompiled callers' names.
 * - c_2 = Density: `val density = (composer.k(k3.k1.h) as i4.c_2)`, the density parameter of Shape.createOutline.
 * - m_2 = LayoutDirection: `c.k(k3.k1.n) as i4.m_2`, `i4.m_2.Ltr`.
 */
typealias c_2 = androidx.compose.ui.unit.Density
typealias m_2 = androidx.compose.ui.unit.LayoutDirection

/** l_2.b(first, second) = IntSize.equals of two packed sizes: `i4.l_2.b(magnifierSize, 0L)` (common.AppUtils). */
object l_2 {
    @JvmStatic
    fun b(first: Long, second: Long): Boolean = first == second
}

/** Y(px) = Density.toDp(px) as its Float value: `density.Y((rowWidthState as e1_2).h())`, a measured width in dp. */
fun androidx.compose.ui.unit.Density.Y(px: Int): Float = with(this) { px.toDp().value }

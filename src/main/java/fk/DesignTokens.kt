package fk

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import theme.AppColors
import theme.AppShapes
import theme.AppSpacing
import theme.AppTypography

/*
 * The design system's tokens under the decompiled callers' names, read as compiled code does (`impl.k(fk.f_2.a) as
 * fk.e_2`): colours as packed Longs, sizes as Dp floats. Each value is the token of the same meaning in
 * theme/AppTheme.kt; the fields are only those the callers read.
 * - f_2.a / e_2: the colours. a the screen background, b the foreground (titles, selected labels and borders),
 *   k the muted container (the limited-access banner, the tab row), l the secondary text, p the link colour.
 * - q_2.a / p_2: the spacings. b 4, c 8, d 12, f 12, h 16, j 24, l 32 (dp).
 * - o.a / n: the shapes. b small (the tab indicator), f medium (the tab row), k card (placeholder cards),
 *   n extra small (placeholder blocks).
 * - t_2.a / s: the text styles. f the title, g the section title.
 */

private fun packed(color: Color): Long = color.value.toLong()

class e_2(
    private val app: AppColors = AppColors(),
    @JvmField val a: Long = packed(app.background),
    @JvmField val b: Long = packed(app.foreground),
    @JvmField val k: Long = packed(app.muted),
    @JvmField val l: Long = packed(app.textSecondary),
    @JvmField val p: Long = packed(app.primary),
)

class p_2(
    private val app: AppSpacing = AppSpacing(),
    @JvmField val b: Float = app.xs.value,
    @JvmField val c: Float = app.sm.value,
    @JvmField val d: Float = app.m.value,
    @JvmField val f: Float = app.md.value,
    @JvmField val h: Float = app.large.value,
    @JvmField val j: Float = app.xl.value,
    @JvmField val l: Float = app.twoXl.value,
)

class n(
    private val app: AppShapes = AppShapes(),
    @JvmField val b: Shape = app.small,
    @JvmField val f: Shape = app.medium,
    @JvmField val k: Shape = app.card,
    @JvmField val n: Shape = app.extraSmall,
)

class s(
    private val app: AppTypography = AppTypography(),
    @JvmField val f: TextStyle = app.title,
    @JvmField val g: TextStyle = app.titleMedium,
)

object f_2 {
    @JvmField val a: ProvidableCompositionLocal<e_2> = staticCompositionLocalOf { e_2() }
}

object q_2 {
    @JvmField val a: ProvidableCompositionLocal<p_2> = staticCompositionLocalOf { p_2() }
}

object o {
    @JvmField val a: ProvidableCompositionLocal<n> = staticCompositionLocalOf { n() }
}

object t_2 {
    @JvmField val a: ProvidableCompositionLocal<s> = staticCompositionLocalOf { s() }
}

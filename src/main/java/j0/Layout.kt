package j0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * foundation-layout's size modifiers under the decompiled callers' names (a Dp is its Float value there).
 * - f(modifier, fraction) = fillMaxWidth(fraction): `fillWidth = z1_2.f(i2.p_2.a, 1.0f)`, `z1_2.f(base, 0.2f)`.
 * - d(modifier, fraction) = fillMaxSize(fraction): `fillSize = z1_2.d(base, 1.0f)`, the screen and grid modifiers.
 * - g(modifier, dp) = height(dp): `z1_2.g(base, chipHeight)`, `firstHeight = z1_2.g(base, blockHeight)`.
 * - t(modifier, dp) = width(dp): `z1_2.g(z1_2.t(modifier, 120f), 30f)` (a 120 wide, 30 high block).
 * - p(modifier, dp) = size(dp): `iconModifier = z1_2.p(baseModifier, 16f)`, a 100 dp clipped image.
 * - a(modifier, minWidth, minHeight) = defaultMinSize(..): `z1_2.a(i2.p_2.a, minSize, minSize)` (app.ui3.ContentLambda's
 *   centred 48 dp box).
 * - v(modifier) = wrapContentHeight(): the memories pager (`z1_2.v(z1_2.f(base, 1.0f))`).
 */
object z1_2 {
    @JvmStatic fun v(modifier: Modifier): Modifier = modifier.wrapContentHeight()
    @JvmStatic fun a(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
        modifier.defaultMinSize(Dp(minWidth), Dp(minHeight))
    @JvmStatic fun f(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
    @JvmStatic fun g(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
    @JvmStatic fun t(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
    @JvmStatic fun p(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
    /** p(modifier, dp) with a whole dp (`z1_2.p(base, 182)`, the gallery's empty-state image). */
    @JvmStatic fun p(modifier: Modifier, size: Int): Modifier = modifier.size(Dp(size.toFloat()))
}

/**
 * Arrangement under the decompiled callers' names.
 * - c = Arrangement.Top: with i2.d_2.G in `j0.u_2.a(j0.h_2.c, i2.d_2.G, composer, 0)`, the measure policy of a
 *   Column left at its defaults (changed 0).
 * - a = Arrangement.Start: with i2.d_2.D (Top) in `u1_2.a(j0.h_2.a, i2.d_2.D, c, 0)`, a Row left at its defaults.
 * - g(dp) = Arrangement.spacedBy(dp): the arrangement of both rows and columns (`j0.h_2.g(itemSpacing)`).
 * - h(dp) = Arrangement.spacedBy(dp) given to a Row only (`u1_2.a(j0.h_2.h(spacing.xSmall), ..)`, chips spacing).
 * - i(dp) = Arrangement.spacedBy(dp) given to a Column only (`j0.u_2.a(j0.h_2.i(spacing), ..)`, item spacing).
 */
object h_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    /** d = Arrangement.Bottom: the reversed lazy column's default arrangement (common.AppUtils.verticalListImpl). */
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    /** e = Arrangement.Center: the centred columns of the empty-gallery and permission screens (changed 54). */
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    /**
     * f = Arrangement.SpaceEvenly: given to both a Row and a Column (`verticalArrangement = j0.h_2.f`); after a..d the
     * fields follow Arrangement's order (e Center, f SpaceEvenly).
     */
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
    @JvmStatic fun h(space: Float): Arrangement.Horizontal = Arrangement.spacedBy(Dp(space))
    @JvmStatic fun i(space: Float): Arrangement.Vertical = Arrangement.spacedBy(Dp(space))
}

/** padding(start, top, end, bottom), for c_2.F (the defaults are 0, so the default mask changes nothing). */
internal fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

/** padding(horizontal, vertical), for c_2.D. */
internal fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(Dp(horizontal), Dp(vertical))

/** padding(all), for c_2.B. */
internal fun offsetOf(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(Dp(x), Dp(y))

internal fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

/** padding(paddingValues), for c_2.A. */
internal fun paddingValues(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

/** PaddingValues(horizontal, vertical), for c_2.d. */
internal fun paddingValuesOf(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(Dp(horizontal), Dp(vertical))

/**
 * q1_2 = PaddingValues as its four-sided implementation: `contentPadding: j0.q1_2` of the lists and pagers;
 * q1_2(start, top, end, bottom) = PaddingValues(start, top, end, bottom) (`padding = j0.q1_2(zero, zero, zero, zero)`).
 */
typealias q1_2 = PaddingValues

fun q1_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

/** o1_2 = PaddingValues: `contentPadding: j0.o1_2` parameters and the Scaffold's `padding`/`insets` content argument. */
typealias o1_2 = PaddingValues

/**
 * - q_2 = BoxScope: `val scope = first as j0.q_2` in Box content, the image scopes that hand align/matchParentSize on.
 * - c1_2 = IntrinsicSize: `j0.c1_2.Max` given to the intrinsic height/width modifiers.
 */
typealias q_2 = androidx.compose.foundation.layout.BoxScope
typealias c1_2 = androidx.compose.foundation.layout.IntrinsicSize

/**
 * - s = BoxWithConstraintsScope: `val s = scope as j0.s` in BoxWithConstraints content (coil's subcompose image).
 * - t_2 = the same scope as foundation's private implementation, whose `b` is its constraints: `(s as j0.t_2).b`.
 */
typealias s = androidx.compose.foundation.layout.BoxWithConstraintsScope
typealias t_2 = androidx.compose.foundation.layout.BoxWithConstraintsScope

val t_2.b: androidx.compose.ui.unit.Constraints get() = constraints

/**
 * h1_2(weight, fill) = LayoutWeightElement(weight, fill), the element of RowScope/ColumnScope.weight: `val weight =
 * h1_2(1.0f, true)`, `clickableModifier.A(j0.h1_2(1.0f, true))` (A = then) for the cells of a Row. Java callers name
 * LayoutWeightElement itself (`new h1_2(w, true)` there).
 */
fun h1_2(weight: Float, fill: Boolean): androidx.compose.ui.Modifier = Weights.element(weight, fill)

/** g_2 = Arrangement.Vertical, e_2 = Arrangement.Horizontal: the arrangement parameters of common.AppUtils' lazy lists. */
typealias g_2 = Arrangement.Vertical
typealias e_2 = Arrangement.Horizontal

/**
 * x1_2.a = RowScopeInstance: `val rowScope = x1_2.a`, then `rowScope.a(modifier, weight, fill)` = Modifier.weight(..)
 * of a Row's child (the loading placeholder blocks).
 */
object x1_2 {
    @JvmField val a: RowWeight = RowWeight

    object RowWeight {
        fun a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = modifier.then(h1_2(weight, fill))
    }
}

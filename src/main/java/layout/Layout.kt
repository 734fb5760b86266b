package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * foundation-layout's size modifiers under the readable holder name the decompiled callers give them (a Dp is its
 * Float there; the short names are j0.z1_2's).
 * - fillMaxWidth / fillWidth(modifier, fraction) = fillMaxWidth(fraction): `fillWidth(ModifierCompanion.INSTANCE, 1.0F)`.
 * - fillMaxSize / fillSize(modifier, fraction) = fillMaxSize(fraction); fillHeight(modifier, fraction) = fillMaxHeight.
 * - height / width / size(modifier, dp) = height(dp) / width(dp) / size(dp): `size(base, 40f)`, `width(modifier, 120)`.
 * - wrapWidth(modifier) = wrapContentWidth(): `wrapWidth(modifier)`.
 */
object SizeModifiers {
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
    @JvmStatic fun fillSize(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
    @JvmStatic fun fillHeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
    @JvmStatic fun wrapWidth(modifier: Modifier): Modifier = modifier.wrapContentWidth()
}

/**
 * Arrangement under the readable holder name the decompiled callers give it.
 * - start / START / DEFAULT_HORIZONTAL / HORIZONTAL / rowHorizontal = Arrangement.Start: the arrangement of the Rows
 *   left at their defaults (`rowMeasurePolicy(Arrangements.START, centerVertically, impl, 48)`).
 * - TOP / DEFAULT_VERTICAL = Arrangement.Top: a Column left at its defaults.
 * - spacedBy / spaced(dp) = Arrangement.spacedBy(dp): rows and columns (`spacedBy(lineSpacing)`).
 * - spacedCentered(dp) = Arrangement.spacedBy(dp, Alignment.CenterHorizontally): the rating row.
 */
object Arrangements {
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
    @JvmField val DEFAULT_HORIZONTAL: Arrangement.Horizontal = Arrangement.Start
    @JvmField val HORIZONTAL: Arrangement.Horizontal = Arrangement.Start
    @JvmField val rowHorizontal: Arrangement.Horizontal = Arrangement.Start
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val DEFAULT_VERTICAL: Arrangement.Vertical = Arrangement.Top
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
    @JvmStatic fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
    @JvmStatic fun spaced(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
    @JvmStatic fun spacedCentered(space: Float): Arrangement.Horizontal =
        Arrangement.spacedBy(Dp(space), Alignment.CenterHorizontally)
}

/**
 * Padding modifiers under the readable holder name (Dp as Float).
 * - padding(modifier, all) = padding(all): `PaddingModifier.padding(modifierCompanion, itemSpacing)`.
 * - aspectRatio(modifier, ratio) = aspectRatio(ratio): a square icon (`aspectRatio(width(m, 120), 1.0f)`).
 * - padding(start, top, end, bottom) = PaddingValues(start, top, end, bottom): `app.ui6.ChipDefaults`' content paddings.
 */
object PaddingModifier {
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))
    @JvmStatic fun padding(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        androidx.compose.foundation.layout.PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
    @JvmStatic fun aspectRatio(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)
}

/** layout.PaddingValues = PaddingValues: `PaddingValues contentPadding` parameters. */
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
/** layout.Arrangement = Arrangement. */
typealias Arrangement = androidx.compose.foundation.layout.Arrangement
/** Layout scopes and nodes under their own names: RowScope, ColumnScope (content receivers), Placeable, LayoutCoordinates. */
typealias RowScope = androidx.compose.foundation.layout.RowScope
typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope
typealias Placeable = androidx.compose.ui.layout.Placeable
typealias LayoutCoordinates = androidx.compose.ui.layout.LayoutCoordinates
/** BorderStroke = foundation's BorderStroke: the `border` argument of buttons and cards. */
typealias BorderStroke = androidx.compose.foundation.BorderStroke

/**
 * WeightInfo(weight, fill) = the weight modifier's element (LayoutWeightElement, see j0.h1_2): `val weightInfo =
 * WeightInfo(1.0f, true)` chained on a Row cell. Java callers name LayoutWeightElement (`new WeightInfo(1.0f, true)`).
 */
fun WeightInfo(weight: Float, fill: Boolean): androidx.compose.ui.Modifier = j0.h1_2(weight, fill)

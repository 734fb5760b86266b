package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * Foundation members under the merged holder the decompiled screens name.
 * - image(painter, description, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
 *   = foundation's Image(painter, ...), called from Java with the caller's composer; a `defaults` bit leaves that
 *   parameter at its default (the callers pass 120 or 104).
 * - fillMaxWidth(modifier, fraction) = Modifier.fillMaxWidth(fraction).
 * - size(modifier, dp) = Modifier.size(dp.dp); width(modifier, dp) = Modifier.width(dp.dp).
 * - shrinkCorner(radius, by) = the corner radius of a border's inner outline: each axis less `by`, not below 0
 *   (foundation's Border.kt `shrink`).
 */
object ModifierFactory {
    @Composable
    @JvmStatic
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1.0f, colorFilter: ColorFilter? = null,
    ) = Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun size(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun shrinkCorner(radius: CornerRadius, by: Float): CornerRadius =
        CornerRadius(maxOf(0f, radius.x - by), maxOf(0f, radius.y - by))
}

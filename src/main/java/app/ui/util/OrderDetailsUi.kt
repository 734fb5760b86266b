package app.ui.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import app.orders.ui.shimmerEffect
import app.ui.screens.rememberDebouncedAction
import app.ui.theme.AppIcons
import app.ui.theme.AppTheme
import modifiers.noRippleClickable

/** A tap without a ripple ([noRippleClickable]). */
@Composable
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

/** [onClick] remembered behind the debounce of `ScreenHelpersKt.rememberDebouncedAction`. */
@Composable
fun rememberDebouncedClick(onClick: () -> Unit): () -> Unit = rememberDebouncedAction(onClick, currentComposer, 0)

/** A loading placeholder block in [shape] (the order placeholder's [shimmerEffect]). */
fun Modifier.skeleton(shape: Shape): Modifier = clip(shape).shimmerEffect()

/** The order card's notice: an info icon beside the text of the string resource [banner]. */
@Composable
fun InfoBanner(banner: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().background(AppTheme.colors.background, AppTheme.shapes.medium).padding(AppTheme.spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
    ) {
        Icon(AppIcons.Info, contentDescription = null, tint = AppTheme.colors.errorForeground)
        Text(text = stringResource(banner), color = AppTheme.colors.card, style = AppTheme.typography.body)
    }
}

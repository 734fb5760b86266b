/*
 * Small pieces of the albums screens: a resume hook handed to UiHelpers.LifecycleEffect, a centred
 * empty state built from four resource ids, a full-width cell modifier, and square placeholder
 * cells for a lazy grid. They share no state; spacing, shapes, colours and text styles all come
 * from AppTheme.
 */
package albums

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.log.UiHelpers
import app.sidesheet.AppTheme

/** Calls [onResume] each time the screen's lifecycle resumes. */
@Composable
fun OnResume(onResume: () -> Unit) = UiHelpers.LifecycleEffect(onResume = onResume)

/** The gallery's empty state: an icon, a title, an explanation and one button. */
@Composable
fun LocalAlbumProviderEmpty(iconRes: Int, titleRes: Int, explanationRes: Int, buttonRes: Int, onClick: () -> Unit) {
    // spacedBy with CenterVertically puts a medium gap between the children and centres the whole
    // group vertically.
    Column(
        modifier = Modifier.fillMaxSize().padding(AppTheme.spacing.large),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.m, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription keeps accessibility services from announcing the icon.
        Image(painterResource(iconRes), contentDescription = null)
        Text(stringResource(titleRes), style = AppTheme.typography.title, textAlign = TextAlign.Center)
        Text(stringResource(explanationRes), color = AppTheme.colors.textSecondary, textAlign = TextAlign.Center)
        Button(onClick = onClick) { Text(stringResource(buttonRes)) }
    }
}

/** A grid item's base modifier: the cell's full width. */
fun defaultItemModifier(): Modifier = Modifier.fillMaxWidth()

/** Grey squares standing for the albums while they load. */
fun LazyGridScope.albumPlaceholderItems(count: Int = 9) {
    // Adds count cells, nine by default; zero adds none.
    items(count) {
        // aspectRatio(1f) makes each cell as tall as it is wide, so the placeholders are squares.
        Box(
            Modifier.fillMaxWidth().aspectRatio(1f).clip(AppTheme.shapes.small).background(AppTheme.colors.surfaceVariant)
        )
    }
}

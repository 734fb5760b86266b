/*
 * Shows a category screen as a two-column grid holding one flyers tile, and turns a tap on that
 * tile into an OpenCategory event for the caller. CategoryScreen reports the screen start to the
 * tracker, then hands its callback to CategoryButton, which builds the grid. CategoryItem resolves
 * the tile's title and draws it, and on click passes the title and icon id to a
 * CategorySelectionAdapter, which wraps them into OpenCategory.
 */
package app.category

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quarera.pelredor.cvs.R
import dc.AppLazyVerticalGrid
import app.ui3.LocalAppColors
import app.ui3.LocalAppShapes
import app.ui3.LocalAppSpacing
import org.koin.compose.koinInject
import app.analytics3.AttributionEvents
import app.log.OnScreenStart
import app.ui.screens.clickHandler
import app.ui.screens.rememberClickHandler

@Composable
fun CategoryScreen(tracker: AttributionEvents = koinInject(), onAction: (CategoryEvent) -> Unit) {
    // The tracking call is wrapped in OnScreenStart instead of being made in the body, where it
    // would run again on every recomposition.
    OnScreenStart { tracker.trackCategoriesScreen() }
    // onAction accepts any CategoryEvent, so it can be passed where an (OpenCategory) -> Unit is
    // expected, because OpenCategory extends CategoryEvent.
    CategoryButton(onSelect = onAction)
}

@Composable
private fun CategoryButton(onSelect: (OpenCategory) -> Unit) {
    val modifier = Modifier
        .fillMaxWidth()
        .background(LocalAppColors.current.background, RectangleShape)
    // The grid state is remembered so the scroll position survives recomposition.
    val gridState = rememberLazyGridState()
    val spacing = LocalAppSpacing.current
    // Two-column grid of categories
    AppLazyVerticalGrid(
        GridCells.Fixed(2),
        modifier,
        gridState,
        PaddingValues(spacing.medium),
        Arrangement.spacedBy(spacing.medium),
        Arrangement.spacedBy(spacing.medium)
    ) {
        // The grid has a single item, so the tile fills the first of the two columns and the
        // second stays empty.
        item {
            // A new adapter with kind 0 is built on each recomposition of the grid content.
            CategoryItem(
                categoryId = R.string.main_categories_view_category_flyers,
                iconId = R.drawable.ui7_home_flyers_category_bg,
                content = CategorySelectionAdapter(onSelect, 0)
            )
        }
    }
}

@Composable
private fun CategoryItem(categoryId: Int, iconId: Int, content: (String, Int) -> Unit) {
    // The event carries this resolved text, not the resource id, so its value depends on the
    // current locale.
    val title = stringResource(categoryId)
    val colors = LocalAppColors.current
    val spacing = LocalAppSpacing.current
    // The click reports the displayed category title together with its icon
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickHandler(rememberClickHandler { content(title, iconId) })
            .background(colors.surface, LocalAppShapes.current.medium)
            .padding(spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative (null description) because the Text beside it gives the label,
        // and the tint recolours the drawable with the surface text colour.
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            colorFilter = ColorFilter.tint(colors.onSurface)
        )
        Text(
            text = title,
            color = colors.onSurface,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

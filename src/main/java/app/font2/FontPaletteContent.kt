/*
 * Stateless Compose pieces of the font selector: a two-column grid with one palette's fonts, a row
 * of dots marking the pager's current page, and an error dialog. Selection comes from each font's
 * isSelected flag, and taps go out only through the callbacks.
 */
package app.font2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quarera.pelredor.cvs.R

/** One page of the font selector's pager: the palette's fonts in two columns, each a [FontItem]. */
@Composable
fun FontPaletteContent(
    palette: FontPaletteContentUiState,
    onFontClick: (FontContentUiState) -> Unit,
) {
    // Fixed(2) keeps exactly two columns whatever the screen width, inside 12dp of horizontal
    // padding.
    LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        // The items are keyed by position only; an empty font list shows an empty grid.
        items(palette.fonts) { font ->
            FontItem(font = font, isSelected = font.isSelected, onClick = onFontClick)
        }
    }
}

/** One dot per pager page; the current page's dot is drawn in primary. */
@Composable
fun PagerDots(pagerState: PagerState) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        // Example: with pageCount 3 and currentPage 1, the middle dot is primary and the other two
        // are primary_variant. This reads pagerState, so it redraws when the page changes.
        repeat(pagerState.pageCount) { page ->
            val color = if (page == pagerState.currentPage) R.color.primary else R.color.primary_variant
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(colorResource(color))
            )
        }
    }
}

/** Tells that the fonts could not be applied; dismissing it or its OK button calls [onDismiss]. */
@Composable
fun ErrorDialog(onDismiss: () -> Unit) {
    // Dismissing from outside and pressing OK both call the same onDismiss, so the caller handles
    // a single close path.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
        text = { Text(stringResource(R.string.text_font_selector_error)) },
    )
}

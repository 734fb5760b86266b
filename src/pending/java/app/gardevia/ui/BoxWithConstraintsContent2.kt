/*
 * Lays out a horizontally scrolling row of cropper items inside a constrained box, then draws two
 * overlays on top of it. The side padding leaves a centred window exactly horizontalPadding wide.
 * The row content comes from a RowItemsLambda that is rebuilt only when one of its inputs changes.
 * ItemFrameOverlay and GardeViaOverlay are emitted after the list, so in the box they draw over
 * it.
 */
package app.gardevia.ui

import android.content.Context
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cropper.GardeViaSuccessState
import app.overlay.ItemFrameOverlay
import app.tiles.TileConfig
import app.ui.compose2.ComposeComponents
import app.ui3.ColorScheme
import app.ui3.LocalAppTheme

class BoxWithConstraintsContent2(
    private val horizontalPadding: Float,
    private val scrollState: LazyListState,
    private val border: FlingBehavior,
    private val data: GardeViaSuccessState,
    private val tileConfig: TileConfig,
    private val onItemClick: (Any?) -> Unit,
    private val context: Context
) {
    @Composable
    fun BoxWithConstraintsScope.Content() {
        val maxWidth = this.maxWidth.value
        // Each side gets half of the leftover width. For example, maxWidth 360 and
        // horizontalPadding 280 give 40 dp per side. The expression is negative if
        // horizontalPadding exceeds the width, and Compose rejects negative padding.
        val contentPadding =
            PaddingValues(
                horizontal = ((maxWidth - horizontalPadding) / 2).dp
            )

        // Keying remember on every constructor input keeps the same lambda across recompositions
        // until data, padding, config, click handler or context changes.
        val rowContent =
            remember(data, horizontalPadding, tileConfig, onItemClick, context) {
                RowItemsLambda(data, horizontalPadding, tileConfig, onItemClick, context)
            }

        // The list shares scrollState with its callers, uses the computed centring padding and the
        // fling behavior stored in border, and is filled by rowContent.
        ComposeComponents.PagerIndicator(
            Modifier.Companion.fillMaxWidth(),
            scrollState,
            contentPadding,
            null,
            null,
            border,
            false,
            null,
            rowContent
        )

        val theme: ColorScheme = LocalAppTheme.current
        // The frame overlay receives the same width as the centred window, tinted with the current
        // theme's primary colour.
        ItemFrameOverlay(horizontalPadding, theme.primary)
        GardeViaOverlay(data, onItemClick)
    }
}

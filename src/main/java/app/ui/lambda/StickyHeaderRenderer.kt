/*
 * Draws a list header: a bold label read from a string resource over the theme background, padded
 * at the sides and followed by a medium gap.
 */
package app.ui.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui3.theme

/**
 * labelResId must name a string resource, because stringResource looks it up on every composition.
 */
class StickyHeaderRenderer(
    private val labelResId: Int,
) {
    /**
     * The output depends only on labelResId and the theme, so every index draws the same header.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The background fills the whole row width, so the header is opaque across the list rather
        // than only behind the text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = theme.colors.background)
                .padding(horizontal = theme.spacing.spacing1),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = labelResId),
                style = theme.typography.textBase,
                fontWeight = FontWeight.Bold,
            )
            // The gap sits inside the same background, so it is painted too.
            Spacer(modifier = Modifier.height(theme.spacing.medium))
        }
    }
}

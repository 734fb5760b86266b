/*
 * Lays out the help modal as a centred column: the title, two icon rows for the drag and pinch
 * gestures, a row that pairs the photo or a warning placeholder with the low-quality message, and
 * a full-width button. Spacing, typography and shapes come from the theme locals, and onHelpClick
 * is the only action.
 */
package app.gardevia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose2.ComposeComponents
import com.quarera.pelredor.cvs.R
import theme.LocalAppShapes
import theme.LocalAppSpacing
import theme.LocalAppTypography

/**
 * The help modal's content (ShowModalHelp), as the first commit's app/gardevia/ui/GardeViaHelpContent (mode 1, pending)
 * lays it out: the title, the drag and the pinch gestures with their icons, the low-quality warning beside the photo
 * ([imageUri]; without one, a placeholder under the warning banner), and the button, which calls [onHelpClick].
 */
@Composable
fun HelpContent(imageUri: String?, onHelpClick: () -> Unit) {
    // The theme values are read once and shared by every row below.
    val spacing = LocalAppSpacing.current
    val typography = LocalAppTypography.current
    // One size for the rows' leading icons and the placeholder, so the three rows line up.
    val iconSize = 46.dp
    Column(
        modifier = Modifier.padding(spacing.sectionSpacing),
        verticalArrangement = Arrangement.spacedBy(spacing.sectionSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.gardevia_help_title), Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = typography.title)
        // The list of pairs fixes the row order, drag first and pinch second, and each row uses
        // the shared icon size.
        for ((icon, message) in listOf(R.drawable.ic_drag_to_move_24dp to R.string.gardevia_help_message_1, R.drawable.ic_pinch_to_zoom_and_crop_24dp to R.string.gardevia_help_message_2)) {
            Row(horizontalArrangement = Arrangement.spacedBy(spacing.sectionSpacing), verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(iconSize))
                Text(stringResource(message), Modifier.fillMaxWidth(), textAlign = TextAlign.Start, style = typography.body)
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(spacing.sectionSpacing), verticalAlignment = Alignment.CenterVertically) {
            // With a uri, the preview fills the 46dp box. Without one, the placeholder and the
            // warning banner share that box.
            if (imageUri != null) {
                Box(Modifier.size(iconSize)) { ComposeComponents.ImagePreview(imageUri) }
            } else {
                Box(Modifier.size(iconSize)) {
                    // The 40dp placeholder pinned to the top end leaves a 6dp strip along the
                    // start and bottom edges of the 46dp box.
                    Box(Modifier.size(40.dp).align(Alignment.TopEnd).clip(LocalAppShapes.current.small)) {
                        Image(painterResource(R.drawable.image_warning_preview_placeholder), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                    }
                    // Drawn after the placeholder inside the same Box, so the banner is stacked on
                    // top of it.
                    ComposeComponents.WarningBanner(currentComposer, 6)
                }
            }
            Text(stringResource(R.string.gardevia_help_message_3), Modifier.fillMaxWidth(), textAlign = TextAlign.Start, style = typography.body)
        }
        // The Row keeps the button full width through weight(1f); being its only child, it takes
        // all of the row.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(spacing.itemSpacing)) {
            ComposeComponents.primaryButton(onHelpClick, Modifier.weight(1f), stringResource(R.string.gardevia_help_button))
        }
    }
}

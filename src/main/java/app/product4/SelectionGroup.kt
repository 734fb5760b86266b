/*
 * Lays out a selection sheet's header as a single row: the title and optional subtitle stacked on
 * the left, and the close button at the right end, both centred vertically. The only state is what
 * the caller passes in, so a new title or subtitle simply recomposes the row.
 */
package app.product4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quarera.pelredor.cvs.R

/**
 * The header of a selection sheet (the card mini-catalog's, `AppHelpers.ShowcaseContent`): its [title], an optional
 * [subtitle] under it, and a close button that calls [onClose].
 */
@Composable
fun SelectionGroup(subtitle: String?, title: String, onClose: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The weight gives the text column all the width the button leaves, which keeps the button
        // at the end and makes a long title wrap rather than push the button off.
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.Bold)
            // A null subtitle adds no line, so the header is then the title alone.
            subtitle?.let { Text(it) }
        }
        IconButton(onClick = onClose) {
            Icon(painterResource(R.drawable.ic_mini_gallery_close_24dp), stringResource(R.string.color_selection_close))
        }
    }
}

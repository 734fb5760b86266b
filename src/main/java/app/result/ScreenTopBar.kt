/*
 * Draws a one-row top bar: a back icon, a title that fills the remaining width, and a close icon.
 * Only the close icon responds to taps.
 */
package app.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The top bar of a bottom-sheet screen (the font selector): the back icon, the centred title and the close icon,
 * which calls [onClose].
 */
@Composable
fun ScreenTopBar(
    title: String,
    iconClose: Painter,
    iconBack: Painter,
    onClose: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = iconBack, contentDescription = null, modifier = Modifier.size(24.dp))
        // weight(1f) gives the title all the width left after the two 24 dp icons, so it is
        // centred within that space.
        Text(text = title, fontSize = 16.sp, textAlign = TextAlign.Center, modifier = Modifier.weight(1f))
        // clickable comes after size, so the tap area is exactly the 24 dp icon.
        Image(
            painter = iconClose,
            contentDescription = null,
            modifier = Modifier.size(24.dp).clickable(onClick = onClose),
        )
    }
}

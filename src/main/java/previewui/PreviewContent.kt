package previewui

import androidx.compose.runtime.Composer
import preview.PreviewState

/** The composable that app.assetview.ActionDispatcher's restart lambda calls; no first-commit file holds its body, so it shows nothing. */
fun PreviewContent(state: PreviewState, composer: Composer, changed: Int) = Unit

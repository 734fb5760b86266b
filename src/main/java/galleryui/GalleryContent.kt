package galleryui

import androidx.compose.runtime.Composer
import gallery.GalleryState

/** The composable that app.assetview.ActionDispatcher's restart lambda calls; no first-commit file holds its body, so it shows nothing. */
fun GalleryContent(state: GalleryState, composer: Composer, changed: Int) = Unit

package app.ui

import androidx.compose.runtime.Composer

/**
 * Composable content by kind: 7, the title of app.gallery5.GallerySelectionTopBar (`x_2(title, 7)`): the title text.
 */
class x_2(private val text: String, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) =
        app.ui6.h6_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, true, 1, 0, null, composer, 0, 0, 0)
}

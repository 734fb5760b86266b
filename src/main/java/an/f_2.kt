package an

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** A restart lambda by kind: 5, app.gallery5.GalleryLoadingScreen's (`an.f_2(modifier, changed, 5)`), called again with `changed or 1`. */
class f_2(private val modifier: Modifier, private val changed: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        app.gallery5.GalleryLoadingScreen(modifier, composer, updateChangedFlags(changed or 1))
}

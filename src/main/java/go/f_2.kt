package go

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * A restart lambda by kind: 5, app.gallery5.GallerySelectionTopBar's (`go.f_2(title, onBackPress,
 * onSelectAllOrDeselectAll, allSelected, changed, 5)`), called again with `changed or 1`.
 */
class f_2(
    private val title: String, private val onBackPress: () -> Unit, private val onSelectAllOrDeselectAll: () -> Unit,
    private val allSelected: Boolean, private val changed: Int, private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) = app.gallery5.GallerySelectionTopBar(
        title, onBackPress, onSelectAllOrDeselectAll, allSelected, composer, updateChangedFlags(changed or 1),
    )
}

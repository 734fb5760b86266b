package vm

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.gallery3.GalleryTab

/**
 * Restart lambdas of app.gallery5's screens, by constructor: (onAddPhotosClick, allowFullPhotosAccessRequest, changed)
 * restarts EmptyGalleryState; (selectedTab, onTabSelected, changed, 2) restarts GalleryTabRow. Each calls its
 * composable again with `changed or 1`.
 */
class b_2 private constructor(
    private val kind: Int, private val a: Any?, private val b: Any?, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    constructor(onAddPhotosClick: () -> Unit, allowFullPhotosAccessRequest: () -> Unit, changed: Int) :
        this(0, onAddPhotosClick, allowFullPhotosAccessRequest, changed)

    constructor(selectedTab: GalleryTab, onTabSelected: (GalleryTab) -> Unit, changed: Int, kind: Int) :
        this(kind, selectedTab, onTabSelected, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        val restart = updateChangedFlags(changed or 1)
        when (kind) {
            2 -> app.gallery5.GalleryTabRow(a as GalleryTab, b as (GalleryTab) -> Unit, composer, restart)
            else -> app.gallery5.EmptyGalleryState(a as () -> Unit, b as () -> Unit, composer, restart)
        }
    }
}

package no

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambdas of app.gallery5's screens, by constructor: (addMorePhotosRequest, allowFullPhotosAccessRequest,
 * showAddMoreButton, changed) restarts LimitedAccessBanner; (memories, showAddButton, onClick, changed, 7) restarts
 * MemoriesSection. Each calls its composable again with `changed or 1`.
 */
class k_2 private constructor(
    private val kind: Int, private val a: Any?, private val b: Any?, private val c: Any?, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    constructor(addMorePhotosRequest: () -> Unit, allowFullPhotosAccessRequest: () -> Unit, showAddMoreButton: Boolean, changed: Int) :
        this(0, addMorePhotosRequest, allowFullPhotosAccessRequest, showAddMoreButton, changed)

    constructor(memories: List<*>, showAddButton: Boolean, onClick: (Int) -> Unit, changed: Int, kind: Int) :
        this(kind, memories, showAddButton, onClick, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        val restart = updateChangedFlags(changed or 1)
        when (kind) {
            7 -> app.gallery5.MemoriesSection(a as List<*>, b as Boolean, c as (Int) -> Unit, composer, restart)
            else -> app.gallery5.LimitedAccessBanner(a as () -> Unit, b as () -> Unit, c as Boolean, composer, restart)
        }
    }
}

package no

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.pager.PagerIntervalContent
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

/**
 * A merged lambda of the decompiled code: one class whose [kind] picks the body.
 * - kind 3: (intervalContentState, state) -> PagerLazyLayoutItemProvider(state, content,
 *   NearestRangeKeyIndexMap(state.nearestRange, content)), the pager's item provider (app.log.UiHelpers).
 * - kind 24: (onTabSelected, tab) -> onTabSelected(tab), a gallery tab's click (app.gallery5.GalleryTabRow).
 */
class j_2(private val kind: Int, private val a: Any?, private val b: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        3 -> {
            val content = (a as State<*>).value as LazyLayoutIntervalContent<PagerIntervalContent>
            val state = b as PagerState
            PagerLazyLayoutItemProvider(state, content, NearestRangeKeyIndexMap(state.nearestRange, content))
        }
        24 -> (a as (Any?) -> Any?).invoke(b).let { Unit }
        else -> throw IllegalStateException("no.j_2 kind $kind")
    }
}

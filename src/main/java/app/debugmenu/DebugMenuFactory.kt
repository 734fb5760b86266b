/*
 * Works as a function value whose result depends on variant. Only variant 1 uses the receiver, so
 * the other variants ignore whatever they are passed.
 */
package app.debugmenu

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ui.compose2.ItemListStore
import app.status.StatusItemRow

/** Dispose results (variants 0 and 2) and LazyColumn content (variant 1) for an [ItemListStore]. */
class DebugMenuFactory(
    private val store: ItemListStore,
    private val variant: Int,
) : (Any) -> Any {

    override fun invoke(receiver: Any): Any =
        when (variant) {
            0 -> ItemListDisposeResult(store, 0)
            // The receiver must be a LazyListScope here or the cast throws. Rows are keyed by item
            // id, so ids in store.items must be unique.
            1 -> {
                (receiver as LazyListScope).items(store.items, key = { it.id }) { item -> StatusItemRow(item, store) }
                Unit
            }
            else -> ItemListDisposeResult(store, 1)
        }
}

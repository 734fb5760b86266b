/*
 * Provides a lazy list's items from an ItemContent and an ItemLookup. The count, content types and
 * default keys come from the content, while registered keys and key-to-index lookups come from the
 * lookup. Each item composes in a restart group that wraps it with ItemPinning against the owner's
 * pinned items, or skips when Compose reports that nothing changed. Equality and hash use only the
 * items content.
 */
package pelredor.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.ui5.IndexedItemProvider
import app.ui5.ItemPinning
import app.callbacks.ComposableLambdas
import helpers.ComposeHelper
import input.pointer.ItemLookup

class DelegatingItemFactory(val owner: ListScrollState, val items: ItemContent, val lookup: ItemLookup) : IndexedItemProvider {
    override val itemCount: Int get() = items.intervals().size

    // Falls back to the content's default key when no explicit key is registered.
    override fun getKey(index: Int): Any = lookup.keyAt(index) ?: items.defaultKey(index)

    override fun getContentType(index: Int): Any? = items.contentType(index)

    override fun getIndex(key: Any) = lookup.indexOf(key)

    override fun Item(index: Int, key: Any?, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1493551140)
        // Per-parameter change bits: index, key and receiver add 4, 32 or 256 when changed, and 2,
        // 16 or 128 otherwise.
        val dirty = (if (composerImpl.changed(index)) 4 else 2) or changed or
            (if (composerImpl.changed(key)) 32 else 16) or
            (if (composerImpl.changedInstance(this)) 256 else 128)
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            ItemPinning.pinItem(
                key,
                index,
                owner.pinnedItems,
                ComposableLambdas.rememberLambda(726189336, ComposeHelper(this, index, 21), composerImpl),
                composerImpl,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Lets the runtime recompose just this item later with the same index, flags and key.
            scope.updateBlock = ItemRestartBlock(index, changed, 0, this, key)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DelegatingItemFactory) return false
        return items == other.items
    }

    override fun hashCode() = items.hashCode()
}

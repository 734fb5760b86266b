/*
 * Packs several unrelated deferred actions into one zero-argument function, chosen by the integer
 * kind fixed at construction. Callers supply a target and an index, then invoke it later. invoke
 * casts the target to the type that its kind expects, so a mismatched target throws
 * ClassCastException.
 */
package app.font

import androidx.recyclerview.widget.ItemProviderHolder
import app.analytics3.AnalyticsEventLogger
import app.image.ImageCallback
import app.image.ImageLoader
import app.list.ItemListState
import app.position.PositionState
import com.quarera.pelredor.ui.catalog.CatalogFragment

/**
 * Shared function object; [kind] selects which of the bundled actions [invoke] runs
 * on [target] with [index].
 */
class CatalogFragmentAction(
    val target: Any,
    val index: Int,
    val kind: Int,
) : () -> Any? {

    /**
     * Stores onChange as the target, so that kind 3 can pass it to PositionState.
     */
    constructor(index: Int, onChange: () -> Any?) : this(onChange, index, 3)

    // The callback is not used by the action.
    constructor(imageLoader: ImageLoader, index: Int, callback: ImageCallback) : this(imageLoader, index, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0 to 3 each have their own branch, and every other value, including negatives,
        // reaches the catalog analytics branch.
        when (kind) {
            0 -> {
                (target as IndexSelector).select(index)
                return true
            }
            1 -> {
                val holder = target as ItemProviderHolder
                // The holder's provider must be an ItemListState, or the cast fails.
                return (holder.provider as ItemListState).itemProvider.itemAt(index)
            }
            2 -> {
                val imageLoader = target as ImageLoader
                // Removing under the loader's monitor only excludes other code that locks the same
                // loader object.
                synchronized(imageLoader) {
                    imageLoader.pendingRequests.remove(index)
                }
                return Unit
            }
            3 -> {
                return PositionState(index, 0.0f, target as () -> Any?)
            }
            else -> {
                val catalogFragment = target as CatalogFragment
                val itemCount = index
                // Here index is reused as the item count, and the event is logged only when the
                // current screen equals "Catalog" and a title exists to send as productId.
                if (catalogFragment.mainViewModel.currentScreen.value == "Catalog") {
                    val currentScreenTitle = catalogFragment.mainViewModel.currentScreenTitle
                    if (currentScreenTitle != null) {
                        (catalogFragment.analyticsLogger as AnalyticsEventLogger).tracker.logEvent(
                            "ui_catalogPhotoGallery_addToCartTapped",
                            mapOf("productId" to currentScreenTitle, "numberOfItems" to itemCount),
                        )
                    }
                }
                return Unit
            }
        }
    }
}

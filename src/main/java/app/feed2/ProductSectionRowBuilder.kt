/*
 * Adds one lazy-list item per product to a LazyListScope, each drawn by ProductSectionItemContent
 * with the section title. The two kind branches differ only in the number given to ItemKeyFactory
 * for content types: 14 for kind 0 and 13 otherwise. No keys are supplied, so Compose tracks items
 * by position.
 */
package app.feed2

import app.debugmenu.ItemKeyFactory
import androidx.compose.foundation.lazy.LazyListScope

class ProductSectionRowBuilder(
    private val items: List<Product>,
    private val onItemClick: (Product, String?) -> Unit,
    private val title: String,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // For example, kind 0 with three products adds three items whose content type comes from
        // ItemKeyFactory(14, items).
        when (kind) {
            0 -> {
                val items1 = items
                scope.items(
                    count = items1.size,
                    key = null,
                    contentType = ItemKeyFactory(14, items1),
                ) { index ->
                    ProductSectionItemContent(items1, onItemClick, title, index)
                }
            }

            else -> {
                val items2 = items
                scope.items(
                    count = items2.size,
                    key = null,
                    contentType = ItemKeyFactory(13, items2),
                ) { index ->
                    ProductSectionItemContent(items2, onItemClick, title, index)
                }
            }
        }
    }
}

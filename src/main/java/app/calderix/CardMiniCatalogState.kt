/*
 * Holds the card mini-catalog's data: product page, cart item, and the quality and variant lists,
 * each with its selected entry.
 */
package app.calderix

import app.catalog.model.OptionSet
import app.catalog.model.ProductOption
import cart2.CustomItem

data class CardMiniCatalogState(
    val productPage: OptionSet,
    val cardFormat: String,
    val quantityToAdd: Int,
    val cartItem: CustomItem,
    val cardQualities: ArrayList<CursorHolder>,
    val selectedCardQuality: CursorHolder,
    val availableVariants: List<ProductOption>,
    val selectedVariant: ProductOption
)

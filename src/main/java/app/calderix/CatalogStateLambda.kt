package app.calderix

import app.cart.CartItem
import app.catalog.model.OptionSet
import cart2.CustomItem

/**
 * The state that SizeSelectionViewModel builds (the decompiled CatalogStateLambda) for the card [item] of the cart and
 * its product page: each group of the page (one card format, e.g. flat or folded) is a paper quality, and the
 * variants are the products of the selected quality. [size] is the chosen product id; without one that the page
 * holds, the item's own product is selected, else the page's first. Null while the page offers no product.
 */
internal fun cardMiniCatalogState(page: OptionSet, item: CartItem, size: String?, count: Int): CardMiniCatalogState? {
    val options = page.groups.flatMap { it.options }
    val selected = options.firstOrNull { it.id == size } ?: options.firstOrNull { it.id == item.productId } ?: options.firstOrNull()
        ?: return null
    val group = page.groups.first { selected in it.options }
    val qualities = page.groups.mapTo(ArrayList()) { CardQuality(it.id, it.id) }
    val cartItem = CustomItem(
        item.itemId, item.productName, item.quantity, item.price, item.currency, false, item.productId,
        item.designInfo.previewUri.orEmpty(),
    )
    return CardMiniCatalogState(page, group.id, count, cartItem, qualities, qualities.first { it.id == group.id }, group.options, selected)
}

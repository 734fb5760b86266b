/*
 * Cart state holding the entry lists, price totals, cart limit warnings and the selected tab, from
 * which visibleItems derives the list to show.
 */
package cart2

import app.feature.CartLimit

data class Content(
    val cartItems: List<CartEntry>,
    val items: ArrayList<CartEntry>,
    val currencySymbol: String,
    val cartTotalPrice: Double,
    val priceBeforeDiscount: Double?,
    val cartItemsCount: Int,
    val cartLimit: CartLimit?,
    val cartLimitPriceWarning: Boolean,
    val cartLimitQuantityWarning: Boolean,
    val selectedTab: CartTab,
    val itemsToReviewCount: Int,
    val showDuplicateSuccessToast: Boolean,
    val hasItemsToReview: Boolean = itemsToReviewCount > 0,
) : CartState() {

/**
 * Recomputed on every read from items, not cartItems, so it follows the current selectedTab.
 */
val visibleItems: List<CartEntry>
get() = when (selectedTab) {
    CartTab.All -> items
    // Only SimpleItem entries with hasWarning set pass, so CustomItem entries never appear under
    // ToReview.
    CartTab.ToReview -> items.filterIsInstance<SimpleItem>()
        .filter { it.hasWarning }
}
}

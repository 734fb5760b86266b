package app.product3

/** User events on the cart mini-catalog, handled by CartMiniCatalogViewModel.onEvent. */
sealed class CartMiniCatalogEvent

/** One print fewer to add (not below 1). */
data object Subtract : CartMiniCatalogEvent()

/** One print more to add. */
data object Add : CartMiniCatalogEvent()

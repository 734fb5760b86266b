package app.product3

/** User events on the cart mini-catalog, handled by CartMiniCatalogViewModel.onEvent. */
sealed class CartMiniCatalogEvent

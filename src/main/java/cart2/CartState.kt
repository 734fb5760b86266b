package cart2

/** The cart screen's state: [Loading] until the cart, its summary and the catalog have been read, then [Content]. */
sealed class CartState

data object Loading : CartState()

package cart2

/**
 * The cart screen's state: [Loading] until the cart, its summary and the catalog have been read, then [Content],
 * or [Stay] while the cart is empty (or its items can't be read). CartViewModel names it `CartUiState`.
 */
sealed class CartState

typealias CartUiState = CartState

data object Loading : CartState()

data object Stay : CartState()

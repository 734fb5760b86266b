package app.cart3

import app.cart.CartItem

internal class DelayedActionJob(
    private val action: Int,
    private val presenter: CartManager,
    private val item: CartItem,
) {
    /**
     * Action 0 saves the item as a new cart item; every other value updates the saved one.
     */
    suspend fun run() {
        when (action) {
            0 -> {
                presenter.cartItemRepository.insertCartItem(item)
            }
            1 -> {
                presenter.cartItemRepository.updateCartItem(item)
            }
            else -> {
                presenter.cartItemRepository.updateCartItem(item)
            }
        }
    }
}

package app.cart3

import app.cart.CartItem

internal class DelayedActionJob(
    private val action: Int,
    private val presenter: CartManager,
    private val item: CartItem,
) {
    /**
     * Action 0 submits the item as an order; every other value submits it as a payment.
     */
    suspend fun run() {
        when (action) {
            0 -> {
                presenter.cartItemRepository.submitOrder(item)
            }
            1 -> {
                presenter.cartItemRepository.submitPayment(item)
            }
            else -> {
                presenter.cartItemRepository.submitPayment(item)
            }
        }
    }
}

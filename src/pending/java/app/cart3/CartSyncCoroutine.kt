/*
 * Applies one ItemsData snapshot to CartManager. Cart item quantities are summed per product, each
 * item gets the unit price for its product's total, and the item and pending-upload lists are
 * published as loaded states.
 */
package app.cart3

import app.flow7.LoadingState
import app.ui.screens.getUnitPriceForProduct
import app.ui.screens.validateFirstProductCurrency
import app.upload2.UploadManager

class CartSyncCoroutine(
    private val viewModel: CartManager,
) {

    fun sync(data : ItemsData) {
        val (_, selectedItems, cartItems, products) = data

        validateFirstProductCurrency(products)

        var sameProductCount: MutableMap<String, MutableList<Int>> = mutableMapOf()
        cartItems.forEach { cartItem ->
            val productId = cartItem.productId
            val cartItemProducts = sameProductCount.getOrPut(productId) { mutableListOf() }
            cartItemProducts.add(cartItem.quantity)

        }

        // For example, two items of one product with quantities 2 and 3 both get the unit price
        // for a total of 5.
        val productIdToUnitPrice : MutableList<Pair<String, Double>> = sameProductCount.mapTo(mutableListOf()) { (productId, quantities) ->
            val total = quantities.sum()
            val unitPrice =
                getUnitPriceForProduct(products, productId, total)

            productId to unitPrice
        }

        // Items are changed in place, and an item keeps its old unit price only when no price pair
        // exists for its product.
        val enrichedItems = cartItems.mapNotNull { cartItem ->
            val unitPrice = productIdToUnitPrice.find {
                it.first == cartItem.productId
            }?.second
            cartItem.unitPrice = unitPrice ?: cartItem.unitPrice
            cartItem.currencySymbol = "$"
            cartItem
        }

        viewModel.apply {
            // This reads the first product, so an empty product list throws here.
            cartId = products.products[0].price.currency
            validateFirstProductCurrency(products)
            currencySymbol = "$"
            cartItemsState.value = LoadingState.Success(enrichedItems)
            pendingUploads.value = LoadingState.Success(selectedItems)
        }
    }

    /**
     * Clears the pending details first, then passes the ids to the remote source; the cast throws
     * ClassCastException unless that source is an UploadManager.
     */
    fun applyUploadIds(uploadIds: Collection<String>) {
        viewModel.pendingDetails.clear()
        (viewModel.cartRemoteSource as UploadManager).addUploadIds(true, *uploadIds.toTypedArray())
    }
}

/*
 * A snapshot of images, selections, cart items and products that loadCart combines and
 * CartSyncCoroutine.sync consumes.
 */
package app.cart3

import app.cart.CartItem
import selection.SelectedItemDomainModel
import com.quarera.core.model.product.ProductsDomainModel

data class ItemsData(
    val images: List<ImageItem>,
    val selectedItems: List<SelectedItemDomainModel>,
    val cartItems: List<CartItem>,
    val products: ProductsDomainModel,
)

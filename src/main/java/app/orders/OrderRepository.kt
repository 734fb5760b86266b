package app.orders

import app.cart.CartItem
import app.cart.CartItemPageLayerDomainModel.AssetLayerDomainModelWithPositionDomainModel
import app.orders.model.ImageLayer
import app.orders.model.Order
import app.orders.model.OrderContent
import app.orders.model.OrderCrop
import app.orders.model.OrderImage
import app.orders.model.OrderPage
import cart.CartRepository

/** The orders whose photos UploadManager uploads. */
interface OrderRepository {
    suspend fun getOrders(): Result<List<Order>>
}

/**
 * The cart's items as orders: a designed item (with a design id) keeps its pages' photo layers, a print its first
 * photo as its main image.
 */
class CartOrderRepository(private val cart: CartRepository) : OrderRepository {
    override suspend fun getOrders(): Result<List<Order>> = cart.getCartItems().map { items -> items.map { it.toOrder() } }

    private fun CartItem.toOrder(): Order {
        val pages = designInfo.pages.map { page ->
            OrderPage(page.layers.filterIsInstance<AssetLayerDomainModelWithPositionDomainModel>().map { ImageLayer(it.image()) })
        }
        return if (designInfo.designId != null) Order(productId, origin, OrderContent(pages), null)
        else Order(productId, origin, OrderContent(emptyList()), pages.flatMap { it.layers }.firstOrNull()?.let { (it as ImageLayer).image })
    }

    private fun AssetLayerDomainModelWithPositionDomainModel.image() = with(asset) {
        OrderImage(imageUriString, imageType, imageWidth, imageHeight,
            cropInfo?.cropInfo?.let { OrderCrop(it.left, it.top, it.right, it.bottom) }, cropMode)
    }
}

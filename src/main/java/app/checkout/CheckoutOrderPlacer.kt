package app.checkout

import app.cart.CartItem
import app.cart.CartItemPageLayerDomainModel.AssetLayerDomainModelWithPositionDomainModel
import app.cart3.CartManager
import app.flow.RemoteDataSource
import app.order.domain.OrderDomainModel
import app.order.domain.OrderItemColorsDomainModel
import app.order.domain.OrderItemDomainModel
import app.order.domain.OrderItemLayersDomainModel
import app.order.domain.OrderItemPagesCropDomainModel
import app.order.domain.OrderItemPagesDomainModel
import app.order.domain.OrderItemPagesPositionDomainModel
import app.order.domain.OrderUserDomainModel
import app.response.ApiResult
import app.response.SuccessResult
import app.upload2.OrderUploader
import com.quarera.core.model.checkout.CheckoutCustomerInfoDomainModel

/**
 * Places the checkout's order for store pickup (the first commit's PlaceOrderUseCase waits for some 47 names of
 * another order model): the cart's photos are uploaded ([OrderUploader]), then the order (its items with their pages
 * and photo layers, the customer, the store, the coupon and the payment) is put to the backend under the session's
 * order id. On success the cart is emptied and a new order id is made for the next order.
 */
class CheckoutOrderPlacer(
    private val cart: CartManager,
    val uploader: OrderUploader,
    private val remote: RemoteDataSource,
    private val session: CheckoutOrderSession,
) {
    suspend fun placeOrder(customer: CheckoutCustomerInfoDomainModel, storeId: String, coupon: String?, paymentToken: String?): ApiResult<*> {
        val orderId = session.getOrderId()
        val items = cart.loadItems()
        val photos = items.flatMap { item -> item.assets().mapNotNull { it.asset.imageUriString } }
        val uploaded = uploader.uploadAll(orderId, photos)
        val order = OrderDomainModel(
            orderId, storeId,
            OrderUserDomainModel(customer.email, customer.firstName, customer.lastName, customer.phoneNumber),
            ArrayList(items.map { it.toOrderItem(uploaded) }), coupon, paymentToken,
        )
        val result = remote.createOrder(orderId, order)
        if (result is SuccessResult<*>) {
            cart.clearCart()
            session.updateOrderId(true)
        }
        return result
    }

    private fun CartItem.assets() = designInfo.pages.flatMap { it.layers }.filterIsInstance<AssetLayerDomainModelWithPositionDomainModel>()

    private fun CartItem.toOrderItem(uploaded: Map<String, OrderUploader.Uploaded>) = OrderItemDomainModel(
        productId, designInfo.designId, designInfo.productPageId, quantity.toString(),
        ArrayList(designInfo.pages.map { page ->
            OrderItemPagesDomainModel(ArrayList(page.layers.filterIsInstance<AssetLayerDomainModelWithPositionDomainModel>().map { layer ->
                val asset = layer.asset
                val photo = uploaded[asset.imageUriString]
                val crop = asset.cropInfo?.cropInfo
                OrderItemLayersDomainModel(
                    "asset", OrderItemPagesPositionDomainModel(layer.position.x, layer.position.y, layer.position.w, layer.position.h),
                    null, null, photo?.url, photo?.storageKey,
                    crop?.let { OrderItemPagesCropDomainModel(it.left, it.top, it.width, it.height, asset.cropMode.name) },
                    null, null, null, OrderItemColorsDomainModel(asset.brightness, asset.contrast, asset.saturation, null), null,
                )
            }), page.pageId)
        }),
    )
}

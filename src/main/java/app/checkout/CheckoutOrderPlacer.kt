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
import app.log.UiHelpers
import com.quarera.core.model.checkout.CheckoutCustomerInfoDomainModel
import com.quarera.core.model.order.OrderInfoDomainModel

/**
 * Places the checkout's order for store pickup (the first commit's PlaceOrderUseCase waits for some 47 names of
 * another order model): the cart's photos are uploaded ([OrderUploader]), then the order (its items with their pages
 * and photo layers, the customer, the store, the coupon and the payment) is put to the backend under the session's
 * order id. On success the placed order is kept for the thank-you screen ([POST_CHECKOUT_ORDER_INFO_KEY], as JSON),
 * the cart is emptied and a new order id is made for the next order.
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
            // The order is placed whatever happens to its copy for the thank-you screen.
            runCatching { orderInfoJson.toJson(result.data as OrderInfoDomainModel) }
                .onFailure { UiHelpers.logAndReport("Checkout: placed order not kept: $it", false) }
                .onSuccess { session.storage.put(POST_CHECKOUT_ORDER_INFO_KEY, it, String::class) }
            cart.clearCart()
            session.updateOrderId(true)
        }
        return result
    }

    /** The order placed last, as the thank-you screen shows it; null before any. */
    fun placedOrder(): OrderInfoDomainModel? =
        (session.storage.get(POST_CHECKOUT_ORDER_INFO_KEY, null, String::class) as String?)
            ?.takeIf { it.isNotEmpty() }?.let { runCatching { orderInfoJson.fromJson(it) }.getOrNull() }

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

/** The placed order's JSON (some of its nested models have no generated adapter: Moshi's Kotlin adapters). */
private val orderInfoJson by lazy {
    com.squareup.moshi.Moshi.Builder().add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build().adapter(OrderInfoDomainModel::class.java)
}

const val POST_CHECKOUT_ORDER_INFO_KEY = "post_checkout_order_info_key"

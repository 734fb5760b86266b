package app.checkout

import app.response.ApiError
import app.response.ApiResult
import app.response.UnexpectedError
import app.upload2.OrderUploader
import cart.CartRepository
import com.quarera.core.model.checkout.CheckoutCustomerInfoDomainModel
import com.quarera.core.model.order.OrderInfoDomainModel
import com.quarera.services.order.OrderModel
import com.quarera.services.order.PlaceOrderUseCase
import com.quarera.services.order.imageUris
import placeorder.PlaceOrderEvent

/**
 * Places the checkout's order for store pickup through the first commit's [PlaceOrderUseCase]: the cart's photos are
 * uploaded ([OrderUploader], which records them in [uploads]), then the use case prepares the order from the cart and
 * the uploads and puts it to the backend through [remote] under the session's order id, with the store and payment;
 * on success the use case keeps the placed order for the thank-you screen ([POST_CHECKOUT_ORDER_INFO_KEY], as JSON),
 * renews the order id and empties the cart.
 */
class CheckoutOrderPlacer(
    private val useCase: PlaceOrderUseCase,
    val uploader: OrderUploader,
    private val remote: CheckoutOrderRemote,
    private val cart: CartRepository,
    private val session: CheckoutOrderSession,
) {
    suspend fun placeOrder(customer: CheckoutCustomerInfoDomainModel, storeId: String, coupon: String?, paymentToken: String?): ApiResult<*> {
        useCase.updateOrderId(false)
        val orderId = useCase.orderId
        val photos = cart.getCartItems().getOrThrow().flatMap { it.imageUris(true) }
        uploader.uploadAll(orderId, photos)
        remote.pickup(storeId, paymentToken)
        val events = useCase.orderEventSender
        PlaceOrderUseCase.placeOrder(useCase, OrderModel(orderId, storeId, customer.firstName, customer.lastName, customer.phoneNumber, customer.email, coupon, paymentToken), "")
        val result = remote.lastResult ?: ApiError(UnexpectedError(IllegalStateException((events.value as? PlaceOrderEvent.Failed)?.message ?: "Order not placed")))
        return result
    }

    /** The order placed last, as the thank-you screen shows it; null before any. */
    fun placedOrder(): OrderInfoDomainModel? =
        (session.storage.get(POST_CHECKOUT_ORDER_INFO_KEY, null, String::class) as String?)
            ?.takeIf { it.isNotEmpty() }?.let { runCatching { orderInfoJson.fromJson(it) }.getOrNull() }
}

/** The placed order's JSON (some of its nested models have no generated adapter: Moshi's Kotlin adapters). */
private val orderInfoJson by lazy {
    com.squareup.moshi.Moshi.Builder().add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build().adapter(OrderInfoDomainModel::class.java)
}

const val POST_CHECKOUT_ORDER_INFO_KEY = "post_checkout_order_info_key"

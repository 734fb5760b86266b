/*
 * Turns the order payload that order placing prepares into the backend's order model, sends it
 * through RemoteDataSource and maps the answer back to a NetworkResult. The store id and payment
 * token are not in the payload, so pickup must run before createOrder, and lastResult is read once
 * it returns. CheckoutCartItems wraps CartManager's item loading in a Result.
 */
package app.checkout

import app.cart.CartItem
import app.cart3.CartManager
import app.flow.RemoteDataSource
import app.order.domain.OrderDomainModel
import app.order.domain.OrderItemDomainModel
import app.order.domain.OrderItemLayersDomainModel
import app.order.domain.OrderItemPagesCropDomainModel
import app.order.domain.OrderItemPagesDomainModel
import app.order.domain.OrderItemPagesPositionDomainModel
import app.order.domain.OrderUserDomainModel
import app.response.ApiError
import app.response.ApiResult
import app.response.SuccessResult
import cart.CartRepository
import com.quarera.core.model.order.OrderInfoDomainModel
import network.HttpError
import network.HttpErrorResponse
import network.NetworkException
import network.NetworkFailure
import network.NetworkResult
import network.NetworkSuccess
import orderpayload.FramePayload
import orderpayload.OrderPayload
import orders.OrderRemoteDataSource

/**
 * The order that PlaceOrderUseCase prepares, put to the backend for pickup through [RemoteDataSource.createOrder]:
 * the payload names no store nor payment, so the placer gives them first ([pickup]); [lastResult] keeps the answer.
 */
class CheckoutOrderRemote(private val remote: RemoteDataSource) : OrderRemoteDataSource {
    /**
     * Stays "" until pickup is called, so a createOrder without it sends an empty store id.
     */
    private var storeId = ""
    private var paymentToken: String? = null
    /**
     * Null from pickup until createOrder answers; the placer treats a null here as an order that
     * was never placed.
     */
    var lastResult: ApiResult<*>? = null
        private set

    fun pickup(storeId: String, paymentToken: String?) {
        this.storeId = storeId
        this.paymentToken = paymentToken
        // Cleared so that the previous order's answer is never read as this one's.
        lastResult = null
    }

    override suspend fun createOrder(orderId: String, order: OrderPayload): NetworkResult<OrderInfoDomainModel> {
        val info = order.info
        // The mapping keeps the payload's nesting (items, then pages, then layers): an empty sku
        // becomes null, url wins over imageUri, and crop edges become origin plus size, e.g. left
        // 10, right 110 gives width 100.
        val result = remote.createOrder(orderId, OrderDomainModel(
            orderId, storeId, OrderUserDomainModel(order.email, info.firstName, info.lastName, info.phoneNumber),
            ArrayList(order.items.map { item ->
                OrderItemDomainModel(item.productCode, null, item.sku.ifEmpty { null }, item.quantity, ArrayList(item.layers.map { page ->
                    OrderItemPagesDomainModel(ArrayList(page.contents.map { content ->
                        OrderItemLayersDomainModel(
                            content.type, content.frame.toPosition(), null, content.text, content.url ?: content.imageUri, null,
                            content.crop?.let { OrderItemPagesCropDomainModel(it.left, it.top, it.right - it.left, it.bottom - it.top, it.fit) },
                            null, null, null, null, content.textFrame?.toPosition(),
                        )
                    }), page.id)
                }))
            }),
            order.couponCode, paymentToken,
        ))
        // Kept before mapping, so the placer sees the raw ApiResult with its error type.
        lastResult = result
        // UnexpectedError keeps its exception in a NetworkException; any other ApiError becomes an
        // HttpError with code 0 and the type's text. A success whose data is not an
        // OrderInfoDomainModel throws on the cast.
        return when (result) {
            is SuccessResult<*> -> NetworkSuccess(result.data as OrderInfoDomainModel)
            is ApiError -> when (val failure = result.type) {
                is app.response.UnexpectedError -> NetworkFailure(NetworkException(failure.exception))
                else -> NetworkFailure(HttpError(HttpErrorResponse(0, failure.toString())))
            }
        }
    }

    /**
     * Copies x, y, width and height unchanged.
     */
    private fun FramePayload.toPosition() = OrderItemPagesPositionDomainModel(x, y, width, height)
}

/** The cart's items ([CartManager]) for the order placing. */
class CheckoutCartItems(private val cart: CartManager) : CartRepository {
    /**
     * An exception from loadItems becomes a failed Result, which the placer's getOrThrow rethrows.
     */
    override suspend fun getCartItems(): Result<List<CartItem>> = runCatching { cart.loadItems() }
}

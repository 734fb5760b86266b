package app.checkout3

import app.checkout6.CheckoutItemModel
import app.checkout6.CheckoutModel
import app.checkout6.isTaxed
import app.response.ApiError
import app.response.CouponInvalid
import app.response.DomainError
import app.response.OrderAlreadyExists
import app.response.SuccessResult
import storage.keyvalue.KeyValueStorage
import app.util.AttributionEventsImpl
import com.quarera.services.order.OrderService

/**
 * Fetches orders, posts a checkout request and publishes the pricing result or OrderRecapError to
 * owner.pricingService.
 */
class OrderRecapLoader(
    private val owner: OrderRecapViewModel,
    private val couponCode: String?
) {
    suspend operator fun invoke() {
        return run()
    }

    suspend fun run(): Unit {

        val ordersResult = owner.repository.fetchOrders()

        val orders = ordersResult.unwrap()

        // Without orders nothing is posted and the state is left unchanged.
        if (orders == null) return


        val storage = owner.keyValueStorage

        // Throws when no orderId is stored, before any request is made.
        val existingOrderId = storage1(storage)

        val payloadItems = orders.map { oi -> CheckoutItemModel(oi.quantity, oi.productId) }
        val payload = CheckoutModel(couponCode, owner.storeId, payloadItems)

        val result =
            owner.couponService.postRequest(
                existingOrderId,
                payload
            )

        when (result) {
            is SuccessResult -> {
                val data = result.data
                // emit pricing state: set info and coupons used if any
                val isTaxes = data.isTaxed()
                // Assumes the concrete AttributionEventsImpl; any other implementation throws
                // ClassCastException.
                val events = owner.attributionEvents as AttributionEventsImpl
                events.sender.enqueueLog("ui_checkout_taxes_status", mapOf("enabled" to isTaxes))

                // VALID only when a coupon code was sent; otherwise null.
                val usedCoupons = couponCode?.let { CouponStatus.VALID }

                owner.pricingService.value = OrderRecap(data, null, usedCoupons, false)
            }

            is ApiError -> {
                when (val err = result.type) {
                    is DomainError -> {
                        val domain = err.error.code
                        when (domain) {


                            is CouponInvalid -> {
                                // An invalid coupon is retried through applyCoupon, or loading
                                // restarts when no code was given.
                                if (couponCode != null) owner.applyCoupon(couponCode) else OrderRecapViewModel.startLoading(
                                    owner
                                )
                            }

                            is OrderAlreadyExists -> {
                                val orderService = owner.orderUseCase as OrderService
                                // The stored orderId must be removed before updateOrderId and the
                                // reload, or storage1 would read the conflicting id again.
                                storage2(orderService.storage)
                                orderService.updateOrderId(true)
                                OrderRecapViewModel.startLoading(owner)

                            }

                            else -> owner.pricingService.value = OrderRecapError
                        }
                    }

                    else -> owner.pricingService.value = OrderRecapError
                }
            }
        }
        return
    }

    private fun storage1(storage: KeyValueStorage): String {
        // requireNotNull throws IllegalArgumentException when the key is absent.
        return requireNotNull(storage.get("orderId", null, String::class))
    }

    private fun storage2(storage: KeyValueStorage) {
        storage.remove("orderId", String::class)
    }


}

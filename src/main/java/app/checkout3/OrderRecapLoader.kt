/*
 * Loads the cart, posts it to the checkout endpoint and turns the reply into the recap view
 * model's UI state. run reads the stored order id and the first recent store, then sends the items
 * together with the coupon code. It sets OrderRecap on success and OrderRecapError on failures
 * other than the two handled domain errors. An OrderAlreadyExists reply clears the stored order id
 * and restarts loading through the owner.
 */
package app.checkout3

import app.checkout6.CheckoutItemModel
import app.checkout6.CheckoutModel
import app.checkout6.CheckoutInputModel
import app.checkout6.isTaxed
import app.response.ApiError
import app.response.CouponInvalid
import app.response.DomainError
import app.response.OrderAlreadyExists
import app.response.SuccessResult
import storage.keyvalue.KeyValueStorage
import app.analytics3.AnalyticsEventLogger
import app.checkout.CheckoutOrderSession
import app.flow.RemoteDataSource

class OrderRecapLoader(
    private val owner: OrderRecapViewModel,
    private val couponCode: String?
) {
    suspend operator fun invoke() {
        return run()
    }

    suspend fun run(): Unit {

        val orders = owner.cartItemsRepository.loadItems()


        val storage = owner.keyValueStorage

        // This throws IllegalArgumentException when no orderId is stored, before any request is
        // sent.
        val existingOrderId = storage1(storage)

        val payloadItems = orders.map { oi -> CheckoutItemModel(oi.quantity, oi.productId) }
        // With no recent store, the store id is an empty string.
        val payload = CheckoutModel(ArrayList(payloadItems), couponCode, recentStoreId(storage).orEmpty())

        val result =
            (owner.apiService as RemoteDataSource).postRequest(
                existingOrderId,
                payload
            )

        when (result) {
            is SuccessResult -> {
                val data = result.data as CheckoutInputModel
                // emit pricing state: set info and coupons used if any
                val isTaxes = data.isTaxed()
                // Assumes the concrete AnalyticsEventLogger; any other implementation throws
                // ClassCastException.
                val events = owner.resourceProvider as AnalyticsEventLogger
                events.sender.enqueueLog("ui_checkout_taxes_status", mapOf("enabled" to isTaxes))

                // The status is VALID only when a code was sent; without a code it is null.
                val usedCoupons = couponCode?.let { CouponStatus.VALID }

                // Suggestions are null here and the loading flag is cleared.
                owner._uiState.value = OrderRecap(data, null, usedCoupons, false)
            }

            is ApiError -> {
                when (val err = result.type) {
                    is DomainError -> {
                        val domain = err.error.code
                        when (domain) {


                            is CouponInvalid -> {
                                // The recap stays as priced without the code, marked INVALID.
                                owner._uiState.value = (owner._uiState.value as? OrderRecap)
                                    ?.copy(couponStatus = CouponStatus.INVALID, isApplyCouponLoading = false) ?: OrderRecapError.INSTANCE
                            }

                            is OrderAlreadyExists -> {
                                // The orderId is cleared first, and the next run calls storage1
                                // again, which requires an orderId to be stored.
                                val orderService = CheckoutOrderSession(owner.keyValueStorage)
                                storage2(orderService.storage)
                                orderService.updateOrderId(true)
                                owner.startLoading()

                            }

                            else -> owner._uiState.value = OrderRecapError.INSTANCE
                        }
                    }

                    else -> owner._uiState.value = OrderRecapError.INSTANCE
                }
            }
        }
        return
    }

    private fun storage1(storage: KeyValueStorage): String {
        return requireNotNull(storage.get("orderId", null, String::class) as String?)
    }

    /** The chosen pickup store: the first of the recent stores (comma-separated), as the store selection keeps them. */
    private fun recentStoreId(storage: KeyValueStorage): String? =
        (storage.get("recent_stores", null, String::class) as String?)?.split(",")?.firstOrNull { it.isNotEmpty() }

    private fun storage2(storage: KeyValueStorage) {
        storage.remove("orderId", String::class)
    }


}

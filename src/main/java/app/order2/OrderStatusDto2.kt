@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * An order's status as the API names it (OrderDtoV1.status, OrderSummaryDto.status, each
 * OrderStatusDto of the history): the serial names are the strings that OrderStatusViewModel
 * compares the mapped status with.
 */
@Serializable
enum class OrderStatusDto2(val serialName: String) {
    PERSISTED("persisted"),
    POSTED("posted"),
    READY_FOR_PICKUP("ready_for_pickup"),
    PICKED_UP("picked_up"),
    PAID("paid"),
    FAILED("failed"),
    FAILED_PERMANENTLY("failed_permanently"),
    PAYMENT_CANCELED("payment_canceled"),
    REFUND_PENDING("refund_pending"),
    REFUNDED("refunded"),
    DESTROYED("destroyed");

    companion object {
        @JvmField
        val cachedSerializer: Lazy<KSerializer<OrderStatusDto2>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            createAnnotatedEnumSerializer(
                "com.quarera.api.client.order.OrderStatusDto2", entries.toTypedArray(),
                entries.map { it.serialName }.toTypedArray(), arrayOfNulls(entries.size), null,
            )
        }

        fun serializer(): KSerializer<OrderStatusDto2> = cachedSerializer.value
    }
}

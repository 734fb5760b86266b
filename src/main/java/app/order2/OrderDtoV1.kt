/*
 * Holds one order as it is read from or written to a serial form; store, storeId,
 * estimatedPickupTime, refundUrl and shippingInfoDto may be null. The mask-taking constructor
 * checks the read mask before it unwraps the required values. The companion's serializers supply
 * lazily built serializers for four of the elements.
 */
package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
internal data class OrderDtoV1(
    val id: String,
    val dateCreation: Long,
    val store: OrderStore?, // Warning: it is not always present
    val storeId: String?,
    val user: OrderUserDto,
    val items: List<OrderItemV1Dto>,
    val status: OrderStatusDto2,
    val statuses: List<OrderStatusDto>,
    val price: OrderPriceDto,
    val estimatedPickupTime: Long?,
    val refundUrl: String?,
    val shippingInfoDto: OrderShippingInfoDto?,
    val deliveryMode: DeliveryModeDto
) {
    // Used when deserializing: each bit of seen marks an element that was read; all thirteen keys are required.
    constructor(
        seen: Int, id: String?, dateCreation: Long, store: OrderStore?, storeId: String?, user: OrderUserDto?,
        items: List<OrderItemV1Dto>?, status: OrderStatusDto2?, statuses: List<OrderStatusDto>?, price: OrderPriceDto?,
        estimatedPickupTime: Long?, refundUrl: String?, shippingInfoDto: OrderShippingInfoDto?, deliveryMode: DeliveryModeDto?,
    ) : this(
        id.also {
            // 8191 is 2^13 - 1, one bit per element in declaration order; if store (bit 2, value
            // 4) was never read, seen is 8187 and the test fails.
            if (8191 != (seen and 8191)) {
                a20.d1_2.l(seen, 8191, OrderDtoV1Serializer.descriptor)
            }
        }!!,
        dateCreation, store, storeId, user!!, items!!, status!!, statuses!!, price!!, estimatedPickupTime, refundUrl,
        shippingInfoDto, deliveryMode!!,
    )

    companion object {
        /** The serializers of items, status, statuses and deliveryMode (SerializerProvider kinds 2 to 5), by element. */
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>> = Array(13) { index ->
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                // Only indexes 5, 6, 7 and 12 build a serializer; the other nine lazies throw
                // IndexOutOfBoundsException only when their value is read, not when the array is
                // made.
                when (index) {
                    5 -> ListSerializer(OrderItemV1DtoSerializer)
                    6 -> OrderStatusDto2.serializer()
                    7 -> ListSerializer(OrderStatusDtoSerializer)
                    12 -> DeliveryModeDto.serializer()
                    else -> throw IndexOutOfBoundsException("no looked-up serializer for element $index")
                }
            }
        }
    }
}

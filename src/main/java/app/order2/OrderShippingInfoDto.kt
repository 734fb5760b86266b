package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * All three fields are required, and an empty shipments list still decodes.
 */
@Serializable
data class OrderShippingInfoDto(
    val address: OrderShippingAddressDto,
    val request: OrderShippingRequestDto,
    val shipments: List<OrderShipmentDto>,
) {
    // Used when deserializing: each bit of seen marks an element that was read; all three keys are required.
    constructor(seen: Int, address: OrderShippingAddressDto?, request: OrderShippingRequestDto?, shipments: List<Any>?) : this(
        address.also {
            if (7 != (seen and 7)) {
                a20.d1_2.l(seen, 7, OrderShippingInfoDtoSerializer.descriptor)
            }
        }!!,
        request!!, shipments!!.map { it as OrderShipmentDto },
    )

    companion object {
        /** Slot 2 holds the shipments' list serializer (SerializerProvider kind 16). */
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(OrderShipmentDtoSerializer) })
    }
}

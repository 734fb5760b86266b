/*
 * Data class for one order status entry, serialized through OrderStatusDtoSerializer instead of a
 * plugin-made serializer.
 */
package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = OrderStatusDtoSerializer::class)
internal data class OrderStatusDto(val status: OrderStatusDto2, val date: Long, val errCode: String?, val errMessage: String?) {
    companion object {
        /**
         * Only slot 0, for status, holds a lazy serializer; OrderStatusDtoSerializer reads it with
         * !! and reads no other slot.
         */
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<OrderStatusDto2>() },
            null,
            null,
            null,
        )
    }
}

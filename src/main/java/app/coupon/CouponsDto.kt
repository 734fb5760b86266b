/*
 * Holds the coupon list returned by recovery and ties it to a hand-written serializer, which reads
 * the list serializer from index 0 of the companion array.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.coupon

import app.serialization.Serializable2
import kotlinx.serialization.internal.ArrayListSerializer

@Serializable2
data class CouponsDto(val coupons: List<CouponItemDto>) {
    companion object {

        /**
         * PUBLICATION mode lets concurrent first reads each build a serializer, but only one is
         * kept.
         */
        @JvmField
        val serializers: Array<Lazy<kotlinx.serialization.KSerializer<List<CouponItemDto>>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ArrayListSerializer(app.order2.CouponDtoSerializer) }
        )

        /** What kotlinx.serialization's lookup calls (the plugin would generate it; ResumeSerializerHolder's). */
        fun serializer(): kotlinx.serialization.KSerializer<CouponsDto> = CouponsDtoSerializer
    }
}

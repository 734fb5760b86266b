package app.coupon

import app.serialization.Serializable2
import app.ui.common.ViewKind

import factories.SerializerFactory

import lazyinit.LazyMode

@Serializable2
data class CouponsDto(val coupons: List<CouponItemDto>) {
    companion object {

        /**
         * Entry 0 is the serializer for coupons, read through .value by CouponsDtoSerializer.
         */
        @JvmField
        val serializers = arrayOf(
            ViewKind.createLazy(
                mode = LazyMode.PUBLICATION,
                initializer = SerializerFactory(15)
            )
        )
    }
}

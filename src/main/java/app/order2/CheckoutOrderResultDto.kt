/*
 * Holds the priced result of a checkout: raw, discounted, prepaid, remaining and shipping-adjusted
 * totals, plus currency, coupon, payment, tax and per-item price details. A decoding constructor
 * takes a mask of the elements read and checks it before the primary constructor runs. The
 * companion lists lazy serializers by element index for the enum and list fields.
 */
package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class CheckoutOrderResultDto(
    val coupon: CouponDto?,
    val currency: Currency2,
    val rawTotal: Double,
    val total: Double,
    val discountedTotal: Double?,
    val prepaidTotal: Double?,
    val remainingTotal: Double,
    val shippingAmount: Double?,
    val totalAfterShippingAndDiscount: Double?,
    val paymentInfo: PaymentInfoDto?,
    val detailedPrice: List<DetailedItemPriceDto>,
    val paymentPlatform: PaymentPlatform?,
    val taxAmount: Double,
    val taxDetails: List<TaxDetailDto>,
) {
    // Used when deserializing: each bit of elementsSet marks an element that was read; all 14 are required.
    constructor(
        elementsSet: Int, coupon: CouponDto?, currency: Currency2?, rawTotal: Double, total: Double,
        discountedTotal: Double?, prepaidTotal: Double?, remainingTotal: Double, shippingAmount: Double?,
        totalAfterShippingAndDiscount: Double?, paymentInfo: PaymentInfoDto?, detailedPrice: List<DetailedItemPriceDto>?,
        paymentPlatform: PaymentPlatform?, taxAmount: Double, taxDetails: List<TaxDetailDto>?,
    ) : this(
        coupon.also {
            // 16383 is 2^14 − 1, one bit for each element 0–13. The check sits in coupon's also
            // block, so it runs before the later !! on currency, detailedPrice and taxDetails are
            // evaluated.
            if (16383 != (elementsSet and 16383)) {
                a20.d1_2.l(elementsSet, 16383, CheckoutOrderResultDtoSerializer.descriptor)
            }
        },
        currency!!, rawTotal, total, discountedTotal, prepaidTotal, remainingTotal, shippingAmount,
        totalAfterShippingAndDiscount, paymentInfo, detailedPrice!!, paymentPlatform, taxAmount, taxDetails!!,
    )

    companion object {
        // Slots follow element order: 1 is currency, 10 detailedPrice, 11 paymentPlatform and 13
        // taxDetails, and null slots hold no serializer. PUBLICATION mode may let racing threads
        // each build a serializer, but only the first result is kept.
        val serializers: Array<Lazy<KSerializer<out Any?>>?> = arrayOf(
            /* 0 */ null,
            /* 1 */ lazy(LazyThreadSafetyMode.PUBLICATION) { Currency2.serializer() },
            /* 2 */ null,
            /* 3 */ null,
            /* 4 */ null,
            /* 5 */ null,
            /* 6 */ null,
            /* 7 */ null,
            /* 8 */ null,
            /* 9 */ null,
            /* 10 */ lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(DetailedItemPriceSerializer) },
            /* 11 */ lazy(LazyThreadSafetyMode.PUBLICATION) { PaymentPlatform.serializer() },
            /* 12 */ null,
            /* 13 */ lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TaxDetailDto.serializer()) },
        )
    }
}

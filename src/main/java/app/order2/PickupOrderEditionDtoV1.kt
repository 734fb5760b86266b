/*
 * Holds an OrderEditionDto with a list of edited items and a user, plus an optional payment token,
 * coupon and store id. A decoding constructor takes a mask of the keys read and checks it first.
 * The companion keeps a lazily built list serializer in slot 0, the items element.
 */
package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class PickupOrderEditionDtoV1(
        val items: List<PatchedOrderEditionItem>,
        val paymentToken: String?,
        val user: UserInfoDto,
        val coupon: String?,
        val storeId: String?
                                   ) : OrderEditionDto
{
    // Used when deserializing: each bit of seen marks an element that was read; all five keys are required.
    constructor(seen: Int, items: List<PatchedOrderEditionItem>?, paymentToken: String?, user: UserInfoDto?, coupon: String?, storeId: String?) : this(
        items.also {
            // 31 covers bits 0–4, one per key. For example, seen = 29 lacks bit 1 (paymentToken),
            // so 29 and 31 = 29 ≠ 31 and a20.d1_2.l is called before the !! on items and user.
            if (31 != (seen and 31)) {
                a20.d1_2.l(seen, 31, PickupOrderEditionDtoV1Serializer.descriptor)
            }
        }!!,
        paymentToken, user!!, coupon, storeId,
    )

    companion object {
        // @JvmField exposes the array as a static field of the class rather than through a
        // companion getter.
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<out Any?>>?> = arrayOf(
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(PrintItemPartialOrderDtoV1Serializer) },
                null,
                null,
                null,
                null)
    }
}

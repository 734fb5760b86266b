/*
 * Declares the two-string coupon record, serialized through the hand-written CouponDtoSerializer.
 */
package app.order2

import kotlinx.serialization.Serializable

@Serializable(with = CouponDtoSerializer::class)
data class CouponDto(
    val code: String,
    val description: String
){
    companion object

}

/*
 * Serializable record of patched items and user info, with a nullable payment token, coupon and
 * partial shipping info.
 */
package app.order2

import kotlinx.serialization.Serializable

@Serializable
internal data class HomeDeliveryOrderEditionDtoV1(
    val items: List<PatchedOrderEditionItem>,
    val paymentToken: String?,
    val user: UserInfoDto,
    val coupon: String?,
    val shippingInfo: PartialOrderShippingInfo?,
) : PhotobookSection

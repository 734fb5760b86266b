package app.order2

import kotlinx.serialization.Serializable

/**
 * Implements Delivery. No property has a default, so each key is required.
 */
@Serializable
 data class HomeDelivery(
     val supportedPaymentPlatforms: List<PrintItemPartialOrderDtoV1>?, val items: List<PrepaidTypeEnum>, val coupon: String?, val shippingInfo: PartialOrderShippingInfo?) : Delivery

/*
 * Serializable delivery variant holding optional payment platforms, print items, an optional
 * coupon and shipping info; its companion builds the two list serializers lazily through
 * SerializerProvider.
 */
package app.order2

import kotlinx.serialization.Serializable

@Serializable
 data class HomeDelivery(
     val supportedPaymentPlatforms: List<PaymentMethod>?, val items: List<PrintItemComputationDto>, val coupon: String?, val shippingInfo: PartialOrderShippingInfo?) : Delivery {
    // supportedPaymentPlatforms and items: SerializerProvider kinds 26 and 27.
    companion object { @JvmField val childSerializers: Array<Lazy<kotlinx.serialization.KSerializer<*>>> = arrayOf(lazy(SerializerProvider(26)), lazy(SerializerProvider(27))) }
}

package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Implements Delivery. No property has a default, so each key is required.
 */
@Serializable
 data class HomeDelivery(
     val supportedPaymentPlatforms: List<PaymentMethod>?, val items: List<PrintItemComputationDto>, val coupon: String?, val shippingInfo: PartialOrderShippingInfo?) : Delivery {
    companion object {
        /** The list serializers of supportedPaymentPlatforms and items (SerializerProvider kinds 26 and 27). */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(PrintItemComputationDtoSerializer) },
        )
    }
}

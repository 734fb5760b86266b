package app.order2

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * The other three properties have no defaults, so items, coupon and storeId are required when
 * decoding.
 */
@Serializable
data class Pickup(
    // Must be present in payloads even though callers may leave it out.
    @Required
    val supportedPaymentPlatforms: List<PaymentMethod>? = null,
    val items: List<PrintItemComputationDto>,
    val coupon: String?,
    val storeId: String?,
) : CheckoutOrderBody {
    // supportedPaymentPlatforms and items: SerializerProvider kinds 26 and 27.
    companion object { @JvmField val childSerializers: Array<Lazy<kotlinx.serialization.KSerializer<*>>?> = arrayOf(lazy(SerializerProvider(26)), lazy(SerializerProvider(27)), null, null) }
}

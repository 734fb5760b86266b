package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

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
    /** The checkout of a pickup order as RemoteDataSource.postRequest builds it: the coupon, the store and the items to price. */
    constructor(coupon: String?, storeId: String?, items: List<PrintItemComputationDto>) : this(null, items, coupon, storeId)

    companion object {
        /** The list serializers of supportedPaymentPlatforms and items (SerializerProvider kinds 26 and 27). */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(PrintItemComputationDtoSerializer) },
            null,
            null,
        )
    }
}

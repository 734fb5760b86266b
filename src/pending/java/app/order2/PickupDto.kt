package app.order2

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * The other three properties have no defaults, so items, coupon and storeId are required when
 * decoding.
 */
@Serializable
internal data class Pickup(
    // Must be present in payloads even though callers may leave it out.
    @Required
    val supportedPaymentPlatforms: List<PaymentMethod>? = null,
    val items: List<PatchedOrderEditionItem>,
    val coupon: String?,
    val storeId: String?,
) : CheckoutOrderBody

/*
 * Builds a polymorphic CheckoutOrderBody serializer covering the HomeDelivery and Pickup
 * subclasses.
 */
package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object CheckoutOrderBodySerializer {
    /**
     * The two arrays pair up by position, so HomeDelivery and HomeDeliverySerializer must stay at
     * matching slots.
     */
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<CheckoutOrderBody> =
        SealedClassSerializer(
            "com.quarera.api.client.order.CheckoutOrderBody",
            CheckoutOrderBody::class,
            arrayOf(
                HomeDelivery::class,
                Pickup::class,
            ),
            arrayOf(
                HomeDeliverySerializer,
                PickupSerializer,
            ),
        )
}

/*
 * Builds a sealed-class serializer for PhotobookSection that chooses the subclass serializer by
 * runtime class when writing and by serial name when reading.
 */
package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
internal object CreateOrderBodySerializer {
    /**
     * The class array and the serializer array pair by position, so both must list the subclasses
     * in the same order.
     */
    fun serializer(): KSerializer<PhotobookSection> = SealedClassSerializer(
        "com.quarera.api.client.order.CreateOrder_1Body",
        PhotobookSection::class,
        arrayOf(HomeDeliveryOrderEditionDtoV1::class, PickupOrderEditionDtoV1::class),
        arrayOf(HomeDeliveryOrderEditionDtoV1Serializer, PickupOrderEditionDtoV1Serializer),
        emptyArray()
    )
}

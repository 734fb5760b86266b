@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * OrderPriceDto.prepaidType: how much of the order was paid before pickup ("none": all of it is
 * paid at the store). OrderMapper hands the serial name on to the domain model.
 */
@Serializable
enum class PrepaidType(val serialName: String) {
    NONE("none");

    companion object {
        /** Made on first use; PrepaidTypeCompanion reads it too. */
        @JvmField
        val cachedSerializer: Lazy<KSerializer<PrepaidType>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            createAnnotatedEnumSerializer(
                "com.quarera.api.client.order.PrepaidType", entries.toTypedArray(),
                entries.map { it.serialName }.toTypedArray(), arrayOfNulls(entries.size), null,
            )
        }

        fun serializer(): KSerializer<PrepaidType> = cachedSerializer.value
    }
}

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * The API's DeliveryModeEnum values; the serial names are the constants' names, in this order.
 */
enum class DeliveryModeDto {
    PICKUP, HOME_DELIVERY;

    companion object {
        /** Made on first use; DeliveryModeDtoCompanion reads it too. */
        @JvmField
        val cachedSerializer: Lazy<KSerializer<DeliveryModeDto>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            createSimpleEnumSerializer("com.quarera.api.client.order.DeliveryModeEnum", entries.toTypedArray())
        }

        fun serializer(): KSerializer<DeliveryModeDto> = cachedSerializer.value
    }
}

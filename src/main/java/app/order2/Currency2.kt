@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * The API's CurrencyEnum values; the serial names are the constants' names, in this order.
 */
enum class Currency2 {
    USD, CAD, EUR, GBP;

    companion object {
        /** Made on first use; Currency2Companion reads it too. */
        @JvmField
        val cachedSerializer: Lazy<KSerializer<Currency2>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            createSimpleEnumSerializer("com.quarera.api.client.order.CurrencyEnum", entries.toTypedArray())
        }

        fun serializer(): KSerializer<Currency2> = cachedSerializer.value
    }
}

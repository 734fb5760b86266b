@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * The product flow an order item was made in (PrintItemPartialOrderDtoV1.productVersion,
 * OrderItemV1Dto.productFlowVersion); V1 is the one the V1 items are built with. The serial names
 * are the constants' names.
 */
@Serializable
enum class ProductFlowVersion {
    V1;

    companion object {
        /** Made on first use; FlowTypeCompanion reads it too. */
        @JvmField
        val cachedSerializer: Lazy<KSerializer<ProductFlowVersion>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            createSimpleEnumSerializer("com.quarera.api.client.order.ProductFlowVersion", entries.toTypedArray())
        }

        fun serializer(): KSerializer<ProductFlowVersion> = cachedSerializer.value
    }
}

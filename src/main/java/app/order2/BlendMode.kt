@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * The mode of a layer's crop (PageLayerCropDto.mode, OrderPageLayerCropDto.mode): the cart's
 * cropMode values, which RemoteDataSource matches by constant name; the serial names are the
 * constants' names.
 */
@Serializable
enum class BlendMode {
    FIT, FILL;

    companion object {
        /** Made on first use; BlendModeCompanion reads it too. */
        @JvmField
        val cachedSerializer: Lazy<KSerializer<BlendMode>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            createSimpleEnumSerializer("com.quarera.api.client.order.PageLayerCropModeEnum", entries.toTypedArray())
        }

        fun serializer(): KSerializer<BlendMode> = cachedSerializer.value
    }
}

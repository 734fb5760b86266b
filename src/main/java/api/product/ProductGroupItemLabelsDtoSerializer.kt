/*
 * Converts ProductGroupItemLabelsDto to and from a structure holding one required string, tag, at
 * element 0. deserialize reads elements until the decoder signals completion and rejects any other
 * index as unknown. If tag never arrived, it throws a missing-field exception. serialize writes
 * tag as the only element.
 */
@file:OptIn(InternalSerializationApi::class)

package api.product

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ProductGroupItemLabelsDtoSerializer : GeneratedSerializer<ProductGroupItemLabelsDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.product.ProductGroupItemLabelsDto", this, 1)
            .apply {
                addElement("tag", false)
            }

    override fun serialize(encoder: Encoder, value: ProductGroupItemLabelsDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.tag)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ProductGroupItemLabelsDto {
        val composite = decoder.beginStructure(descriptor)
        var shouldContinue = true
        var seen = 0
        var tag: String? = null
        while (shouldContinue) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    shouldContinue = false
                }
                0 -> {
                    tag = composite.decodeStringElement(descriptor, 0)
                    // Plain assignment works in place of or because there is only one bit. A
                    // repeated tag keeps its last value.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Example: an empty structure leaves seen at 0. Since 0 and 1 is 0, not 1, the check below
        // throws before tag!! can run.
        composite.endStructure(descriptor)
        // Every element is required.
        if (1 != (seen and 1)) throwMissingFieldException(seen, 1, descriptor)
        return ProductGroupItemLabelsDto(tag!!)
    }

    /**
     * This array has one entry, matching the single element in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}

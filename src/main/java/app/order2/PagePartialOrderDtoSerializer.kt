/*
 * Maps PagePartialOrderDto to two required elements: a nullable string name and layers, a list of
 * PageLayerDto. The serializer for layers comes lazily from
 * PagePartialOrderDto.lazySerializers[1]. Decoding reads the elements in input order, marks each
 * in bit mask i and fails on unknown or missing ones. Encoding writes name, then layers.
 */
package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object PagePartialOrderDtoSerializer : GeneratedSerializer<PagePartialOrderDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.quarera.api.client.order.PagePartialOrderDto",
            this,
            2
        ).apply {
            // Required although its value may be null: the key must be present, and a null value
            // is accepted.
            addElement("name", isOptional = false)
            addElement("layers", isOptional = false)
        }

    /**
     * Only index 1 comes from lazySerializers, so that slot must be non-null; the casts in
     * deserialize and serialize expect it to serialize List<PageLayerDto>.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        PagePartialOrderDto.lazySerializers[1]!!.value
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PagePartialOrderDto {
        val d = decoder.beginStructure(descriptor)
        val lazySerializers = PagePartialOrderDto.lazySerializers
        var s0: String? = null
        var s1: List<PageLayerDto>? = null
        // Bit mask of the elements that were read
        var i = 0
        var shouldStop = false
        while (!shouldStop) {
            when (val index = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldStop = true
                0 -> {
                    s0 = d.decodeNullableSerializableElement(descriptor, 0, String.serializer(), s0)
                    i = i or 1
                }
                1 -> {
                    s1 = d.decodeSerializableElement(descriptor, 1, lazySerializers[1]!!.value as KSerializer<List<PageLayerDto>>, s1)
                    i = i or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        d.endStructure(descriptor)
        // Both elements are required
        if ((i and 3) != 3) {
            // If only layers was read, i is 2; 2 and 3 is 2, so the missing bit 1 reports "name".
            throwMissingFieldException(i, 3, descriptor)
        }
        // s0 may still be null here because a null name was read, while s1!! is backed by bit 2 of
        // the mask.
        return PagePartialOrderDto(s0, s1!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PagePartialOrderDto) {
        val d = encoder.beginStructure(descriptor)
        val lazySerializers = PagePartialOrderDto.lazySerializers
        // name is passed to the encoder even when null and is never skipped by this serializer.
        d.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
        d.encodeSerializableElement(descriptor, 1, lazySerializers[1]!!.value as KSerializer<List<PageLayerDto>>, value.layers)
        d.endStructure(descriptor)
    }
}

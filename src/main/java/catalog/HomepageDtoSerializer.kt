/*
 * Serializes HomepageDto as a two-element structure holding an id string and a list of category
 * homepages. The descriptor fixes the element names and indices, and deserialize, serialize and
 * childSerializers all rely on those indices. deserialize reads whatever element indices the
 * decoder reports until DECODE_DONE, stores each value and sets one bit per element in a mask. It
 * then rejects the input unless both bits are set. The list serializer comes from
 * HomepageDto.lazySerializers at index 1.
 */
package catalog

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

@OptIn(InternalSerializationApi::class)
object HomepageDtoSerializer : GeneratedSerializer<HomepageDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.catalog.HomepageDto", HomepageDtoSerializer, 2).apply {
            addElement("id", false)
            addElement("categoryHomepages", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entry 1 of the lazy array is read here; id always uses the built-in String
        // serializer.
        val lazy = HomepageDto.lazySerializers
        return arrayOf(
            String.serializer(),
            lazy[1].value as KSerializer<*>,
        )
    }

    override fun deserialize(decoder: Decoder): HomepageDto {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val lazy = HomepageDto.lazySerializers

        var id: String? = null
        var categoryHomepages: List<CategoryHomepageDto>? = null
        // One bit per decoded element
        var seen = 0
        var index = 0

        while (true) {
            // Elements are handled in whatever order the decoder reports them, so a loop is used
            // rather than fixed sequential reads.
            index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    // Any value already decoded for this element is passed in as the previous
                    // value.
                    categoryHomepages = input.decodeSerializableElement(
                        descriptor,
                        1,
                        lazy[1].value as KSerializer<List<CategoryHomepageDto>>,
                        categoryHomepages,
                    )
                    seen = seen or 0x2
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // For example, input holding only id leaves seen = 0x1, so the exception reports
        // categoryHomepages as missing.
        if (seen != 0x3) throwMissingFieldException(seen, 0x3, descriptor)
        // Both non-null checks pass here, because each bit is set only after its element is
        // assigned from a non-nullable decode.
        return HomepageDto(
            requireNotNull(id),
            requireNotNull(categoryHomepages),
        )
    }

    override fun serialize(encoder: Encoder, value: HomepageDto) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val lazy = HomepageDto.lazySerializers

        // Elements are written in descriptor order, using the same indices that deserialize
        // expects.
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeSerializableElement(descriptor, 1, lazy[1].value as KSerializer<List<CategoryHomepageDto>>, value.categoryHomepages)
        output.endStructure(descriptor)
    }
}

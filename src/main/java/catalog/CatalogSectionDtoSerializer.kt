/*
 * Converts CatalogSectionDto to and from a four-element structure of id, name, rank and
 * categoryIds at indices 0 to 3. The categoryIds list goes through the serializer at index 3 of
 * CatalogSectionDto.fieldSerializers. childSerializers, deserialize and serialize all read that
 * slot the same way, so it must hold a non-null entry. Decoding tracks each key in a bit mask and
 * rejects input missing any of the four.
 */
package catalog

import kotlinx.serialization.DeserializationStrategy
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

/**
 * `@Serializable` backend for [CatalogSectionDto].
 */
@OptIn(InternalSerializationApi::class)
object CatalogSectionDtoSerializer : GeneratedSerializer<CatalogSectionDto> {
    /**
     * Element order here must match childSerializers, from which the descriptor takes its element
     * descriptors.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quarera.api.client.catalog.CatalogSectionDto",
        this,
        4
    ).apply {
        addElement("id", false)
        addElement("name", false)
        addElement("rank", false)
        addElement("categoryIds", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val f = CatalogSectionDto.fieldSerializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            f[3]!!.value,
        )
    }

    override fun deserialize(decoder: Decoder): CatalogSectionDto {
        val input = decoder.beginStructure(descriptor)
        val f = CatalogSectionDto.fieldSerializers
        // Bits 1, 2, 4 and 8 stand for id, name, rank and categoryIds; rank starts at 0 only as a
        // placeholder that the mask check keeps from being returned.
        var seen = 0
        var id: String? = null
        var name: String? = null
        var rank = 0
        var categoryIds: List<CategoryId>? = null
        var done = false
        while (!done) {
            val i = input.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    name = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    rank = input.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    // The earlier categoryIds value goes in as the previous value, so formats that
                    // merge repeated keys can combine them.
                    categoryIds = input.decodeSerializableElement(
                        descriptor,
                        3,
                        f[3]!!.value as DeserializationStrategy<List<CategoryId>>,
                        categoryIds
                    )
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // every element is required
        if ((seen and 15) != 15) {
            // A section without rank, say, leaves seen = 11, and 11 and 15 = 11, so decoding fails
            // here.
            throwMissingFieldException(seen, 15, descriptor)
        }
        return CatalogSectionDto(
            id = id!!,
            name = name!!,
            rank = rank,
            categoryIds = categoryIds!!,
        )
    }

    /**
     * Writes the four elements in index order, using the same list serializer slot that decoding
     * reads.
     */
    override fun serialize(encoder: Encoder, value: CatalogSectionDto) {
        val output = encoder.beginStructure(descriptor)
        val f = CatalogSectionDto.fieldSerializers
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.name)
        output.encodeIntElement(descriptor, 2, value.rank)
        output.encodeSerializableElement(descriptor, 3, f[3]!!.value as KSerializer<List<CategoryId>>, value.categoryIds)
        output.endStructure(descriptor)
    }
}

/*
 * Converts CatalogDto to and from a six-element structure: four strings at indices 0 to 3, then
 * the sections and categories lists at 4 and 5. List elements go through the lazy serializers in
 * CatalogDto.fieldSerializers, which childSerializers, deserialize and serialize all read at the
 * same indices. The descriptor order, the mask bits and that array must therefore change together.
 * Decoding takes keys in whatever order the format yields and collects them in nullable locals. It
 * builds the DTO only once all six bits of the seen mask are set.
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
 * `@Serializable` backend for [CatalogDto].
 */
@OptIn(InternalSerializationApi::class)
object CatalogDtoSerializer : GeneratedSerializer<CatalogDto> {
    /**
     * The descriptor reads element descriptors back through childSerializers, so its six entries
     * must match that array index for index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quarera.api.client.catalog.CatalogDto",
        this,
        6
    ).apply {
        addElement("id", false)
        addElement("name", false)
        addElement("description", false)
        addElement("displayName", false)
        addElement("sections", false)
        addElement("categories", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Reading .value here forces the lazy list serializers to be created on first use.
        val f = CatalogDto.fieldSerializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            f[4]!!.value,
            f[5]!!.value,
        )
    }

    override fun deserialize(decoder: Decoder): CatalogDto {
        val input = decoder.beginStructure(descriptor)
        val f = CatalogDto.fieldSerializers
        // One bit per element, bit n for index n: id sets 1, name 2, description 4, displayName 8,
        // sections 0x10 and categories 0x20, for a full mask of 63.
        var seen = 0
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var displayName: String? = null
        var sections: List<CatalogSectionDto>? = null
        var categories: List<CatalogCategoryDto>? = null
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
                    description = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    displayName = input.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    // Passing the current sections value as the previous value lets a format that
                    // supports it merge a repeated key with what was already read.
                    sections = input.decodeSerializableElement(
                        descriptor,
                        4,
                        f[4]!!.value as DeserializationStrategy<List<CatalogSectionDto>>,
                        sections
                    )
                    seen = seen or 0x10
                }
                5 -> {
                    categories = input.decodeSerializableElement(
                        descriptor,
                        5,
                        f[5]!!.value as DeserializationStrategy<List<CatalogCategoryDto>>,
                        categories
                    )
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // every element is required
        if ((seen and 63) != 63) {
            // For example, input lacking categories gives seen = 31, and 31 and 63 = 31, so this
            // throws instead of building a partial catalog.
            throwMissingFieldException(seen, 63, descriptor)
        }
        // Each !! is backed by the mask check above, so none of them can throw here.
        return CatalogDto(
            id = id!!,
            name = name!!,
            description = description!!,
            displayName = displayName!!,
            sections = sections!!,
            categories = categories!!,
        )
    }

    override fun serialize(encoder: Encoder, value: CatalogDto) {
        val output = encoder.beginStructure(descriptor)
        val f = CatalogDto.fieldSerializers
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.name)
        output.encodeStringElement(descriptor, 2, value.description)
        output.encodeStringElement(descriptor, 3, value.displayName)
        // All six elements are written in index order, matching the keys deserialize requires.
        output.encodeSerializableElement(descriptor, 4, f[4]!!.value as KSerializer<List<CatalogSectionDto>>, value.sections)
        output.encodeSerializableElement(descriptor, 5, f[5]!!.value as KSerializer<List<CatalogCategoryDto>>, value.categories)
        output.endStructure(descriptor)
    }
}

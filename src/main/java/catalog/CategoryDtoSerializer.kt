/*
 * Converts CategoryDto to and from kotlinx.serialization formats using nine required elements.
 * Scalar fields go through the primitive string and int element calls. The three list fields take
 * their serializers from CategoryDto.lazySerializers at slots 6, 7 and 8, and those slots must
 * line up with the descriptor's element order. Decoding gathers elements in any order into
 * nullable locals and tracks them in a nine-bit mask. It constructs the DTO only once all bits are
 * set, while encoding writes every element in index order.
 */
package catalog

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CategoryDtoSerializer : GeneratedSerializer<CategoryDto> {
    /**
     * The element order here fixes the index used by every other method, so adding a field means
     * renumbering the when branches, the mask bits and the lazySerializers slots together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.catalog.CategoryDto", this, 9).apply {
        addElement("id", false)
        addElement("name", false)
        addElement("description", false)
        addElement("rank", false)
        addElement("previewUrl", false)
        addElement("section", false)
        addElement("productPages", false)
        addElement("tags", false)
        addElement("tagGroups", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slots 0 to 5 of lazyArray are never read. Slots 6 to 8 must be non-null, or the !!
        // throws NullPointerException.
        val lazyArray = CategoryDto.lazySerializers
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            stringSerializer, stringSerializer, stringSerializer, Int.serializer(), stringSerializer, stringSerializer, lazyArray[6]!!.value, lazyArray[7]!!.value, lazyArray[8]!!.value
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CategoryDto {
        var doneReading = false
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val lazyArray = CategoryDto.lazySerializers
        // Each element owns one bit, from 0x1 for id up to 0x100 for tagGroups, so a complete read
        // gives 0x1ff = 511.
        var seen = 0
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var rank: Int = 0
        var previewUrl: String? = null
        var section: String? = null
        var productPages: List<ProductPageSummaryDto>? = null
        var tags: List<String>? = null
        var tagGroups: List<CatalogTagGroupDto>? = null
        while (!doneReading) {
            when (val index = input.decodeElementIndex(serialDesc)) {
                -1 -> doneReading = true
                0 -> {
                    id = input.decodeStringElement(serialDesc, 0)
                    seen = seen or 1
                }
                1 -> {
                    name = input.decodeStringElement(serialDesc, 1)
                    seen = seen or 2
                }
                2 -> {
                    description = input.decodeStringElement(serialDesc, 2)
                    seen = seen or 4
                }
                3 -> {
                    rank = input.decodeIntElement(serialDesc, 3)
                    seen = seen or 8
                }
                4 -> {
                    previewUrl = input.decodeStringElement(serialDesc, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    section = input.decodeStringElement(serialDesc, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    // The current productPages goes in as decodeSerializableElement's
                    // previousValue, which is null unless index 6 was already seen. The unchecked
                    // cast restores the list type that the star-projected serializer loses.
                    productPages = input.decodeSerializableElement(serialDesc, 6, lazyArray[6]!!.value, productPages) as List<ProductPageSummaryDto>?
                    seen = seen or 0x40
                }
                7 -> {
                    tags = input.decodeSerializableElement(serialDesc, 7, lazyArray[7]!!.value, tags) as List<String>?
                    seen = seen or 0x80
                }
                8 -> {
                    tagGroups = input.decodeSerializableElement(serialDesc, 8, lazyArray[8]!!.value, tagGroups) as List<CatalogTagGroupDto>?
                    seen = seen or 0x100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        // All nine elements are required.
        if ((seen and 0x1ff) != 0x1ff)
            // throwMissingFieldException gets both the mask and 0x1ff, so it can name the elements
            // that never arrived.
            throwMissingFieldException(seen, 0x1ff, serialDesc)
        // The !! calls cannot throw after the mask check. rank has no null state, so it is passed
        // exactly as read.
        return CategoryDto(
            id!!, name!!, description!!, rank, previewUrl!!, section!!, productPages!!, tags!!, tagGroups!!
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CategoryDto) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        val lazyArray = CategoryDto.lazySerializers
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.name)
        output.encodeStringElement(serialDesc, 2, value.description)
        output.encodeIntElement(serialDesc, 3, value.rank)
        output.encodeStringElement(serialDesc, 4, value.previewUrl)
        output.encodeStringElement(serialDesc, 5, value.section)
        // The lazy serializer is cast to KSerializer<Any?> because encodeSerializableElement needs
        // a serializer typed for the value, while the array only holds KSerializer<*>.
        output.encodeSerializableElement(serialDesc, 6, lazyArray[6]!!.value as KSerializer<Any?>, value.productPages)
        output.encodeSerializableElement(serialDesc, 7, lazyArray[7]!!.value as KSerializer<Any?>, value.tags)
        output.encodeSerializableElement(serialDesc, 8, lazyArray[8]!!.value as KSerializer<Any?>, value.tagGroups)
        output.endStructure(serialDesc)
    }
}

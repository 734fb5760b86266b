/*
 * Encodes and decodes CategorySummaryDto against a five-element descriptor in the order id,
 * section, name, previewUrl, rank. deserialize reads elements in whatever order the decoder
 * reports them and marks each in a bit mask. It rejects input with an unknown index or any element
 * missing. serialize writes all five in index order. The descriptor, childSerializers and both
 * methods must keep the same indices.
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
object CategorySummaryDtoSerializer : GeneratedSerializer<CategorySummaryDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quarera.api.client.catalog.CategorySummaryDto",
        CategorySummaryDtoSerializer,
        5,
    ).apply {
        // Serial names differ from property names: "id" fills categoryId and "name" fills
        // categoryName, so the wire keys stay as listed here.
        addElement("id", false)
        addElement("section", false)
        addElement("name", false)
        addElement("previewUrl", false)
        addElement("rank", false)
    }

    /**
     * rank is last here, at index 4, unlike the homepage serializer where it sits at 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
    )

    override fun deserialize(decoder: Decoder): CategorySummaryDto {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // Bit mask of the elements read so far
        var seen = 0
        var categoryId: String? = null
        var section: String? = null
        var categoryName: String? = null
        var previewUrl: String? = null
        // The 0 start value is never returned, since a missing rank fails the mask check below.
        var rank = 0
        var keepDecoding = true
        while (keepDecoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> keepDecoding = false
                0 -> {
                    categoryId = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    section = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    categoryName = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    previewUrl = input.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    rank = input.decodeIntElement(descriptor, 4)
                    seen = seen or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: without section, seen is 1+4+8+16 = 29, and 29 and 31 is 29, not 31, so the
        // call throws and no object is built.
        if ((seen and 31) != 31) {
            throwMissingFieldException(seen, 31, descriptor)
        }
        // Each !! cannot throw here because the mask check proved every string was assigned.
        return CategorySummaryDto(
            categoryId = categoryId!!,
            section = section!!,
            categoryName = categoryName!!,
            previewUrl = previewUrl!!,
            rank = rank,
        )
    }

    /**
     * Writes all five by index, so categoryId goes out as "id" and categoryName as "name".
     */
    override fun serialize(encoder: Encoder, value: CategorySummaryDto) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.categoryId)
        output.encodeStringElement(descriptor, 1, value.section)
        output.encodeStringElement(descriptor, 2, value.categoryName)
        output.encodeStringElement(descriptor, 3, value.previewUrl)
        output.encodeIntElement(descriptor, 4, value.rank)
        output.endStructure(descriptor)
    }
}

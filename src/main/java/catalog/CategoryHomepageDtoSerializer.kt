/*
 * Encodes and decodes CategoryHomepageDto against a five-element descriptor whose indices fix
 * field order: id, previewUrl, name, rank, iconUrl. deserialize accepts elements in whatever order
 * the decoder reports and records each in a bit mask. It fails if any element is missing or an
 * index is unknown. serialize always writes all five in index order. The descriptor,
 * childSerializers and both methods must agree on these indices, so adding or moving a field means
 * changing all four together.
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
object CategoryHomepageDtoSerializer : GeneratedSerializer<CategoryHomepageDto> {
    /**
     * The serial name is a fixed string under a different package than this object, so moving or
     * renaming the Kotlin class leaves the wire name unchanged.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quarera.api.client.catalog.CategoryHomepageDto",
        CategoryHomepageDtoSerializer,
        5,
    ).apply {
        // false marks each element as required; none has a default.
        addElement("id", false)
        addElement("previewUrl", false)
        addElement("name", false)
        addElement("rank", false)
        addElement("iconUrl", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): CategoryHomepageDto {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // Bit mask of the elements read so far
        var seen = 0
        var id: String? = null
        var previewUrl: String? = null
        var name: String? = null
        // rank starts at 0 only so the variable is initialized; the mask check stops that default
        // from ever being returned.
        var rank = 0
        var iconUrl: String? = null
        var keepDecoding = true
        while (keepDecoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> keepDecoding = false
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    // Element i sets bit 1 shl i. A key read twice keeps its last value and leaves
                    // the mask unchanged.
                    seen = seen or 1
                }
                1 -> {
                    previewUrl = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    name = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    rank = input.decodeIntElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    iconUrl = input.decodeStringElement(descriptor, 4)
                    seen = seen or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: if rank is absent, seen is 1+2+4+16 = 23, and 23 and 31 is 23, not 31, so
        // throwMissingFieldException reports the missing element.
        if ((seen and 31) != 31) {
            throwMissingFieldException(seen, 31, descriptor)
        }
        return CategoryHomepageDto(
            id = id!!,
            previewUrl = previewUrl!!,
            name = name!!,
            rank = rank,
            iconUrl = iconUrl!!,
        )
    }

    override fun serialize(encoder: Encoder, value: CategoryHomepageDto) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.previewUrl)
        output.encodeStringElement(descriptor, 2, value.name)
        output.encodeIntElement(descriptor, 3, value.rank)
        output.encodeStringElement(descriptor, 4, value.iconUrl)
        output.endStructure(descriptor)
    }
}

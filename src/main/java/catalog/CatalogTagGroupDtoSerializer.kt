/*
 * Converts CatalogTagGroupDto to and from any kotlinx.serialization format. The descriptor fixes
 * the element order id, label, singleSelect, rank, and childSerializers, deserialize and serialize
 * all use those same indexes. Decoding takes elements in whatever order the decoder reports them
 * and records each one in a bit mask. It builds the object only once every bit is set. Encoding
 * writes the four elements in index order.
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
object CatalogTagGroupDtoSerializer : GeneratedSerializer<CatalogTagGroupDto> {
    /**
     * The false flag marks each element as not optional, so the decoder has no default to fall
     * back on for any of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.catalog.CatalogTagGroupDto", this, 4).apply {
        addElement("id", false)
        addElement("label", false)
        addElement("singleSelect", false)
        addElement("rank", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            stringSerializer, stringSerializer, Boolean.serializer(), Int.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): CatalogTagGroupDto {
        var doneReading = false
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // Bit n of seen is set when element n has been read; reading only id and rank gives 0b1001
        // = 9, which fails the check against 0xf.
        var seen = 0
        var id: String? = null
        var label: String? = null
        // These primitive starting values only satisfy definite assignment; the mask check, not
        // these values, decides whether the fields were present.
        var singleSelect: Boolean = false
        var rank: Int = 0
        while (!doneReading) {
            when (val index = input.decodeElementIndex(serialDesc)) {
                -1 -> doneReading = true
                0 -> {
                    id = input.decodeStringElement(serialDesc, 0)
                    seen = seen or 1
                }
                1 -> {
                    label = input.decodeStringElement(serialDesc, 1)
                    seen = seen or 2
                }
                2 -> {
                    singleSelect = input.decodeBooleanElement(serialDesc, 2)
                    seen = seen or 4
                }
                3 -> {
                    rank = input.decodeIntElement(serialDesc, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        // All four elements are required.
        if ((seen and 0xf) != 0xf)
            throwMissingFieldException(seen, 0xf, serialDesc)
        // The !! on id and label cannot throw here, because the mask check above has already
        // confirmed both were assigned.
        return CatalogTagGroupDto(id!!, label!!, singleSelect, rank)
    }

    override fun serialize(encoder: Encoder, value: CatalogTagGroupDto) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.label)
        output.encodeBooleanElement(serialDesc, 2, value.singleSelect)
        output.encodeIntElement(serialDesc, 3, value.rank)
        output.endStructure(serialDesc)
    }
}

/*
 * Converts PageLayerFilterDto to and from a structure holding a String id at index 0 and a
 * List<Double> matrix at index 1. The matrix serializer is taken from slot 1 of
 * PageLayerFilterDto.childSerializers every time it is needed, so that entry must exist and be
 * non-null. PageLayerColorsSerializer2 calls this object for its nullable filter element.
 */
package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object PageLayerFilterSerializer : GeneratedSerializer<PageLayerFilterDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.order.PageLayerFilterDto", this, 2)
        .apply {
            addElement("id", false)
            addElement("matrix", false)
        }

    /**
     * The slot 1 entry is returned without a cast here, while serialize and deserialize cast it to
     * KSerializer<List<Double>>.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), PageLayerFilterDto.childSerializers[1]!!.value)

    override fun serialize(encoder: Encoder, value: PageLayerFilterDto) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.id)
        encodeSerializableElement(descriptor, 1, PageLayerFilterDto.childSerializers[1]!!.value as KSerializer<List<Double>>, value.matrix)
    }

    override fun deserialize(decoder: Decoder): PageLayerFilterDto {
        // id and matrix start as null and become non-null only when decoded; a complete object
        // ends with seen equal to 3, and matrix alone gives 2.
        var seen = 0
        var id: String? = null
        var matrix: List<Double>? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val idx = decodeElementIndex(descriptor)) {
                    0 -> { id = decodeStringElement(descriptor, idx); seen = seen or 1 }
                    1 -> { matrix = decodeSerializableElement(descriptor, idx, PageLayerFilterDto.childSerializers[1]!!.value as KSerializer<List<Double>>, matrix); seen = seen or 2 }
                    -1 -> break
                    else -> throw UnknownFieldException(idx)
                }
            }
        }

        // every element is required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // Both !! operators run only after the mask check, so a missing field raises the library's
        // missing-field exception rather than a NullPointerException.
        return PageLayerFilterDto(id!!, matrix!!)
    }
}

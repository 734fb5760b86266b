/*
 * Converts SimulationDto, a url plus the two integers width and position, to and from
 * kotlinx.serialization formats. All three elements are primitives, so no nested serializers are
 * involved. childSerializers just lists string, int, int in descriptor order. Decoding accepts the
 * elements in any order and sets one mask bit for each. Before construction it throws a
 * missing-field error unless the mask reaches 7. Encoding writes url, width and position by index.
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
object SimulationDtoSerializer : GeneratedSerializer<SimulationDto> {
    /**
     * These three calls fix index 0 for url, 1 for width and 2 for position, which the when
     * branches and the encode calls rely on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.catalog.SimulationDto", this, 3).apply {
        addElement("url", false)
        addElement("width", false)
        addElement("position", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer(), Int.serializer(), Int.serializer())
    }

    override fun deserialize(decoder: Decoder): SimulationDto {
        var doneReading = false
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var seen = 0
        var url: String? = null
        // width and position start at 0 only to satisfy definite assignment. A missing value is
        // caught by the mask, not by these defaults.
        var width: Int = 0
        var position: Int = 0
        while (!doneReading) {
            when (val index = input.decodeElementIndex(serialDesc)) {
                -1 -> doneReading = true
                0 -> {
                    url = input.decodeStringElement(serialDesc, 0)
                    seen = seen or 1
                }
                1 -> {
                    width = input.decodeIntElement(serialDesc, 1)
                    seen = seen or 2
                }
                2 -> {
                    position = input.decodeIntElement(serialDesc, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        // All three elements are required.
        if ((seen and 7) != 7)
            throwMissingFieldException(seen, 7, serialDesc)
        return SimulationDto(url!!, width, position)
    }

    override fun serialize(encoder: Encoder, value: SimulationDto) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // These index constants must match the descriptor's element order, or values would be
        // written under the wrong element names.
        val urlIndex = 0
        output.encodeStringElement(serialDesc, urlIndex, value.url)
        val widthIndex = 1
        output.encodeIntElement(serialDesc, widthIndex, value.width)
        val positionIndex = 2
        output.encodeIntElement(serialDesc, positionIndex, value.position)
        output.endStructure(serialDesc)
    }
}

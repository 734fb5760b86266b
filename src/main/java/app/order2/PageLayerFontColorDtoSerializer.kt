/*
 * Reads and writes a PageLayerFontColorDto as four Int elements keyed "r", "g", "b" and "a". By
 * index, these correspond to the red, green, blue and alpha properties. Decoding fills locals and
 * a bit mask, then passes both to the constructor. Encoding writes the four channels in the same
 * order.
 */
package app.order2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PageLayerFontColorDtoSerializer : GeneratedSerializer<PageLayerFontColorDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.order.PageLayerFontColorDto", this, 4).apply {
            // These short names are the keys on the wire, so input must use "r" rather than "red".
            // Indices 0 to 3 also fix the constructor argument order.
            addElement("r", isOptional = false)
            addElement("g", isOptional = false)
            addElement("b", isOptional = false)
            addElement("a", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // All four slots use the plain Int serializer. No range is enforced here, so any Int value
        // passes through.
        return arrayOf(Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer())
    }

    override fun deserialize(decoder: Decoder): PageLayerFontColorDto {
        @OptIn(ExperimentalSerializationApi::class)
        fun doDeserialize(_descriptor: SerialDescriptor): PageLayerFontColorDto {
            val input = decoder.beginStructure(_descriptor)
            var _flag = true
            var _index: Int
            var _seen = 0
            // Channels start at 0. A channel missing from the input reaches the constructor as 0
            // with its bit clear; for example, _seen is 0x7 when only "a" is absent.
            var local0 = 0
            var local1 = 0
            var local2 = 0
            var local3 = 0
            while (_flag) {
                _index = input.decodeElementIndex(_descriptor)
                // Index -1 ends the loop, and any other index beyond 3 throws
                // UnknownFieldException.
                when (_index) {
                    0 -> {
                        local0 = input.decodeIntElement(_descriptor, 0)
                        _seen = _seen or 0x1
                    }
                    0x1 -> {
                        local1 = input.decodeIntElement(_descriptor, 1)
                        _seen = _seen or 0x2
                    }
                    0x2 -> {
                        local2 = input.decodeIntElement(_descriptor, 2)
                        _seen = _seen or 0x4
                    }
                    0x3 -> {
                        local3 = input.decodeIntElement(_descriptor, 3)
                        _seen = _seen or 0x8
                    }
                    -1 -> _flag = false
                    else -> throw UnknownFieldException(_index)
                }
            }
            input.endStructure(_descriptor)
            // The seen-field mask lets the constructor report missing fields.
            return PageLayerFontColorDto(_seen, local0, local1, local2, local3)
        }

        return doDeserialize(descriptor)
    }

    /**
     * Writes red, green, blue and alpha as elements 0 to 3, using primitive Int encoding.
     */
    override fun serialize(encoder: Encoder, value: PageLayerFontColorDto) {
        @OptIn(ExperimentalSerializationApi::class)
        fun doSerialize(_descriptor: SerialDescriptor, value: PageLayerFontColorDto) {
            val output = encoder.beginStructure(_descriptor)
            output.encodeIntElement(_descriptor, 0, value.red)
            output.encodeIntElement(_descriptor, 1, value.green)
            output.encodeIntElement(_descriptor, 2, value.blue)
            output.encodeIntElement(_descriptor, 3, value.alpha)
            output.endStructure(_descriptor)
        }

        doSerialize(descriptor, value)
    }
}

/*
 * Reads and writes a PageLayerCropDto as five elements: four doubles (x, y, width and height) at
 * indices 0 to 3, then a BlendMode mode at index 4. Decoding collects the values into locals and a
 * bit mask, then hands both to the constructor. Encoding writes the elements in index order.
 */
package app.order2

import kotlinx.serialization.DeserializationStrategy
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
object PageLayerCropDtoSerializer : GeneratedSerializer<PageLayerCropDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.order.PageLayerCropDto", this, 5).apply {
            addElement("x", isOptional = false)
            addElement("y", isOptional = false)
            addElement("width", isOptional = false)
            addElement("height", isOptional = false)
            addElement("mode", isOptional = false)
        }

    /**
     * Slots match descriptor indices. The four doubles use the built-in serializer, and slot 4
     * takes the mode serializer lazily from PageLayerCropDto.childSerializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            PageLayerCropDto.childSerializers[4].value as KSerializer<*>
        )
    }

    override fun deserialize(decoder: Decoder): PageLayerCropDto {
        @OptIn(ExperimentalSerializationApi::class)
        fun doDeserialize(_descriptor: SerialDescriptor): PageLayerCropDto {
            val input = decoder.beginStructure(_descriptor)
            val localSerializers = PageLayerCropDto.childSerializers
            var _flag = true
            var _index: Int
            var _seen = 0
            // Local numbering is shifted against element indices: local0 holds mode (index 4),
            // while local1 to local4 hold indices 0 to 3. Each branch must write the local shown,
            // not the one matching its index.
            var local0: BlendMode? = null
            // Doubles start at 0.0 as placeholders, so an absent coordinate reaches the
            // constructor as 0.0 with its bit clear in _seen.
            var local1 = 0.0
            var local2 = 0.0
            var local3 = 0.0
            var local4 = 0.0
            while (_flag) {
                _index = input.decodeElementIndex(_descriptor)
                when (_index) {
                    0 -> {
                        // Primitive elements are read with decodeDoubleElement, which takes no
                        // previous value.
                        local1 = input.decodeDoubleElement(_descriptor, 0)
                        _seen = _seen or 0x1
                    }
                    0x1 -> {
                        local2 = input.decodeDoubleElement(_descriptor, 1)
                        _seen = _seen or 0x2
                    }
                    0x2 -> {
                        local3 = input.decodeDoubleElement(_descriptor, 2)
                        _seen = _seen or 0x4
                    }
                    0x3 -> {
                        local4 = input.decodeDoubleElement(_descriptor, 3)
                        _seen = _seen or 0x8
                    }
                    0x4 -> {
                        // Mode is the only element read through a serializer. The cast to
                        // DeserializationStrategy<BlendMode> relies on slot 4 holding the
                        // BlendMode serializer.
                        local0 = input.decodeSerializableElement(_descriptor, 4, localSerializers[4].value as DeserializationStrategy<BlendMode>, local0)
                        _seen = _seen or 0x10
                    }
                    -1 -> _flag = false
                    else -> throw UnknownFieldException(_index)
                }
            }
            // No mask check happens here. A complete input yields _seen = 0x1f, and with "height"
            // missing it is 0x17.
            input.endStructure(_descriptor)
            // The seen-field mask lets the constructor report missing fields.
            return PageLayerCropDto(_seen, local1, local2, local3, local4, local0)
        }

        return doDeserialize(descriptor)
    }

    /**
     * Writes x, y, width and height, then mode, matching indices 0 to 4 and the order declared in
     * the descriptor.
     */
    override fun serialize(encoder: Encoder, value: PageLayerCropDto) {
        @OptIn(ExperimentalSerializationApi::class)
        fun doSerialize(_descriptor: SerialDescriptor, value: PageLayerCropDto) {
            val output = encoder.beginStructure(_descriptor)
            output.encodeDoubleElement(_descriptor, 0, value.x)
            output.encodeDoubleElement(_descriptor, 1, value.y)
            output.encodeDoubleElement(_descriptor, 2, value.width)
            output.encodeDoubleElement(_descriptor, 3, value.height)
            output.encodeSerializableElement(_descriptor, 4, PageLayerCropDto.childSerializers[4].value as KSerializer<BlendMode>, value.mode)
            output.endStructure(_descriptor)
        }

        doSerialize(descriptor, value)
    }
}

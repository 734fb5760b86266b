/*
 * Reads and writes an OrderPageLayerDto as a 16-element structure. The element indices tie
 * together the descriptor, childSerializers, the decode branches and the encode calls. Decoding
 * loops over element indices, stores each value in a local and records it as a bit in a mask, then
 * rejects the input unless all 16 bits are set. Encoding writes every element in index order and
 * hands nulls to the encoder for the nullable ones. Type and position are the only non-nullable
 * elements; the other fourteen accept null but must still be present as keys.
 */
package app.order2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object OrderPageLayerDtoSerializer : GeneratedSerializer<OrderPageLayerDto> {
    /**
     * Element order fixes the indices: "type" is 0 and "imagePosition" is 15. childSerializers,
     * the when branches and serialize all use the same positions, so inserting a name here shifts
     * every one of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.order.OrderPageLayerDto", this, 16).apply {
            // These names are the wire keys. The Kotlin properties they map to are chosen by
            // position, in serialize and in the constructor call, not by name.
            addElement("type", isOptional = false)
            addElement("position", isOptional = false)
            addElement("rotation", isOptional = false)
            addElement("label", isOptional = false)
            addElement("text", isOptional = false)
            addElement("url", isOptional = false)
            addElement("storageKey", isOptional = false)
            addElement("crop", isOptional = false)
            addElement("font", isOptional = false)
            addElement("letterSpacing", isOptional = false)
            addElement("textTransform", isOptional = false)
            addElement("lineHeight", isOptional = false)
            addElement("style", isOptional = false)
            addElement("colors", isOptional = false)
            addElement("imageUrl", isOptional = false)
            addElement("imagePosition", isOptional = false)
        }

    /**
     * Slots follow descriptor indices. Slot 0 takes the OrderPageLayerType serializer lazily from
     * OrderPageLayerDto.childSerializers, and `!!` throws if that entry is null. Slots 2 to 15 are
     * wrapped in nullable to match the nullable properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            OrderPageLayerDto.childSerializers[0]!!.value as KSerializer<*>,
            OrderPageLayerPositionDtoSerializer,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            OrderPageLayerCropDtoSerializer.nullable,
            OrderPageLayerFontDtoSerializer.nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            OrderPageLayerStyleDtoSerializer.nullable,
            PageLayerColorsSerializer.nullable,
            String.serializer().nullable,
            OrderPageLayerPositionDtoSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): OrderPageLayerDto {
        @OptIn(ExperimentalSerializationApi::class)
        fun doDeserialize(_descriptor: SerialDescriptor): OrderPageLayerDto {
            val input = decoder.beginStructure(_descriptor)
            // localSerializers is the same lazy array that childSerializers reads, and here it is
            // used only for element 0.
            val localSerializers = OrderPageLayerDto.childSerializers
            // _flag keeps the loop running until the decoder returns -1 for end of structure.
            // _seen gains one bit per decoded index, equal to 1 shl index.
            var _flag = true
            var _index: Int
            var _seen = 0
            // Each local starts as null, so an element absent from the input stays null; the mask
            // check later turns that absence into an error.
            var local0: OrderPageLayerType? = null
            var local1: OrderPageLayerPositionDto? = null
            var local2: Int? = null
            var local3: String? = null
            var local4: String? = null
            var local5: String? = null
            var local6: String? = null
            var local7: OrderPageLayerCropDto? = null
            var local8: OrderPageLayerFontDto? = null
            var local9: Int? = null
            var local10: String? = null
            var local11: Double? = null
            var local12: OrderPageLayerStyle? = null
            var local13: OrderPageLayerColorsDto? = null
            var local14: String? = null
            var local15: OrderPageLayerPositionDto? = null
            while (_flag) {
                // Any index outside 0..15 other than -1 falls through to else and raises
                // UnknownFieldException; this includes the library's UNKNOWN_NAME value of -3.
                _index = input.decodeElementIndex(_descriptor)
                when (_index) {
                    0 -> {
                        // The current local is passed as the previous value, which the decoder may
                        // use when a key repeats. The bit is simply set again, so duplicates do
                        // not change the mask.
                        local0 = input.decodeSerializableElement(_descriptor, 0, localSerializers[0]!!.value as DeserializationStrategy<OrderPageLayerType>, local0)
                        _seen = _seen or 0x1
                    }
                    0x1 -> {
                        local1 = input.decodeSerializableElement(_descriptor, 1, OrderPageLayerPositionDtoSerializer, local1)
                        _seen = _seen or 0x2
                    }
                    0x2 -> {
                        // For a nullable element, an explicit null in the input still sets its
                        // bit: "rotation": null leaves local2 null but marks 0x4 as seen.
                        local2 = input.decodeNullableSerializableElement(_descriptor, 2, Int.serializer(), local2)
                        _seen = _seen or 0x4
                    }
                    0x3 -> {
                        local3 = input.decodeNullableSerializableElement(_descriptor, 3, String.serializer(), local3)
                        _seen = _seen or 0x8
                    }
                    0x4 -> {
                        local4 = input.decodeNullableSerializableElement(_descriptor, 4, String.serializer(), local4)
                        _seen = _seen or 0x10
                    }
                    0x5 -> {
                        local5 = input.decodeNullableSerializableElement(_descriptor, 5, String.serializer(), local5)
                        _seen = _seen or 0x20
                    }
                    0x6 -> {
                        local6 = input.decodeNullableSerializableElement(_descriptor, 6, String.serializer(), local6)
                        _seen = _seen or 0x40
                    }
                    0x7 -> {
                        // Index 7 (crop) is decoded with OrderPageLayerCropDtoSerializer, the same serializer used in
                        // slot 7 of childSerializers and in serialize. Keep all three in step.
                        local7 = input.decodeNullableSerializableElement(_descriptor, 7, OrderPageLayerCropDtoSerializer, local7)
                        _seen = _seen or 0x80
                    }
                    0x8 -> {
                        local8 = input.decodeNullableSerializableElement(_descriptor, 8, OrderPageLayerFontDtoSerializer, local8)
                        _seen = _seen or 0x100
                    }
                    0x9 -> {
                        local9 = input.decodeNullableSerializableElement(_descriptor, 9, Int.serializer(), local9)
                        _seen = _seen or 0x200
                    }
                    // Branch labels are hex indices. For example, 0xa is element 10
                    // ("textTransform"), which sets bit 0x400, that is 1 shl 10.
                    0xa -> {
                        local10 = input.decodeNullableSerializableElement(_descriptor, 10, String.serializer(), local10)
                        _seen = _seen or 0x400
                    }
                    0xb -> {
                        local11 = input.decodeNullableSerializableElement(_descriptor, 11, Double.serializer(), local11)
                        _seen = _seen or 0x800
                    }
                    0xc -> {
                        local12 = input.decodeNullableSerializableElement(_descriptor, 12, OrderPageLayerStyleDtoSerializer, local12)
                        _seen = _seen or 0x1000
                    }
                    0xd -> {
                        local13 = input.decodeNullableSerializableElement(_descriptor, 13, PageLayerColorsSerializer, local13)
                        _seen = _seen or 0x2000
                    }
                    0xe -> {
                        local14 = input.decodeNullableSerializableElement(_descriptor, 14, String.serializer(), local14)
                        _seen = _seen or 0x4000
                    }
                    0xf -> {
                        local15 = input.decodeNullableSerializableElement(_descriptor, 15, OrderPageLayerPositionDtoSerializer, local15)
                        _seen = _seen or 0x8000
                    }
                    -1 -> _flag = false
                    else -> throw UnknownFieldException(_index)
                }
            }
            input.endStructure(_descriptor)
            // Every element is required: a missing one is reported before type and position are taken as non-null.
            if ((_seen and 0xffff) != 0xffff) throwMissingFieldException(_seen, 0xffff, _descriptor)
            // _seen goes to the constructor as its first argument and is 0xffff here; a missing
            // "rotation", for example, would have left 0xfffb and thrown above. The `!!` on local0
            // and local1 holds because their bits are set and their serializers are not nullable.
            return OrderPageLayerDto(_seen, local0!!, local1!!, local2, local3, local4, local5, local6, local7, local8, local9, local10, local11, local12, local13, local14, local15)
        }

        return doDeserialize(descriptor)
    }

    /**
     * Writes all 16 elements in descriptor order, using the same serializers the decoder uses.
     * Nullable values go through encodeNullableSerializableElement, so the encoder decides how a
     * null is written.
     */
    override fun serialize(encoder: Encoder, value: OrderPageLayerDto) {
        @OptIn(ExperimentalSerializationApi::class)
        fun doSerialize(_descriptor: SerialDescriptor, value: OrderPageLayerDto) {
            val output = encoder.beginStructure(_descriptor)
            output.encodeSerializableElement(_descriptor, 0, OrderPageLayerDto.childSerializers[0]!!.value as KSerializer<OrderPageLayerType>, value.type)
            output.encodeSerializableElement(_descriptor, 1, OrderPageLayerPositionDtoSerializer, value.position)
            output.encodeNullableSerializableElement(_descriptor, 2, Int.serializer(), value.rotation)
            output.encodeNullableSerializableElement(_descriptor, 3, String.serializer(), value.label)
            output.encodeNullableSerializableElement(_descriptor, 4, String.serializer(), value.text)
            output.encodeNullableSerializableElement(_descriptor, 5, String.serializer(), value.url)
            output.encodeNullableSerializableElement(_descriptor, 6, String.serializer(), value.storageKey)
            output.encodeNullableSerializableElement(_descriptor, 7, OrderPageLayerCropDtoSerializer, value.crop)
            output.encodeNullableSerializableElement(_descriptor, 8, OrderPageLayerFontDtoSerializer, value.font)
            output.encodeNullableSerializableElement(_descriptor, 9, Int.serializer(), value.letterSpacing)
            output.encodeNullableSerializableElement(_descriptor, 10, String.serializer(), value.textTransform)
            output.encodeNullableSerializableElement(_descriptor, 11, Double.serializer(), value.lineHeight)
            output.encodeNullableSerializableElement(_descriptor, 12, OrderPageLayerStyleDtoSerializer, value.style)
            output.encodeNullableSerializableElement(_descriptor, 13, PageLayerColorsSerializer, value.colors)
            output.encodeNullableSerializableElement(_descriptor, 14, String.serializer(), value.imageUrl)
            output.encodeNullableSerializableElement(_descriptor, 15, OrderPageLayerPositionDtoSerializer, value.imagePosition)
            // endStructure must follow the last element. Any element added to the descriptor needs
            // its own encode call above it; otherwise the output omits that key and the decoder's
            // full-mask check rejects it.
            output.endStructure(_descriptor)
        }

        doSerialize(descriptor, value)
    }
}

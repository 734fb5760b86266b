/*
 * Converts TierDto to and from a three-element structure: from as an int at index 0, to as a
 * nullable int at index 1, and unitPrice as a double at index 2. All three must be present in the
 * input, although to may be an explicit null. Elements are stored in locals in whatever order they
 * arrive, and each one sets its own bit in seenFields. The TierDto is built only after the full
 * mask is confirmed. serialize writes the three elements in index order and writes a null to as a
 * null value.
 */
package api.product

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object TierDtoSerializer : GeneratedSerializer<TierDto> {

    override val descriptor: SerialDescriptor

    init {
        val generatedDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.product.TierDto", this, 3)
        generatedDescriptor.addElement("from", false)
        generatedDescriptor.addElement("to", false)
        generatedDescriptor.addElement("unitPrice", false)
        descriptor = generatedDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One Int serializer serves index 0 directly and, wrapped with nullable, index 1, matching
        // the element types the descriptor reports.
        val intSerializer = Int.serializer()
        return arrayOf<KSerializer<*>>(intSerializer, intSerializer.nullable, Double.serializer())
    }

    override fun deserialize(decoder: Decoder): TierDto {
        val serialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        var decoding = true
        var seenFields = 0
        // The 0 and 0.0 starting values are placeholders that never reach the result, because the
        // mask check throws when an element was not read.
        var from = 0
        var to: Int? = null
        var unitPrice = 0.0
        while (decoding) {
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            if (index == -1) {
                decoding = false
            } else if (index == 0) {
                from = compositeDecoder.decodeIntElement(serialDescriptor, 0)
                seenFields = seenFields or 1
            } else if (index == 1) {
                // An explicit null sets bit 1 just as a number does, so a null to and an absent to
                // are told apart.
                to = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, Int.serializer(), to)
                seenFields = seenFields or 2
            } else {
                // Indices 0 to 2 are the only declared elements, so any other index is rejected.
                if (index != 2) {
                    throw UnknownFieldException(index)
                }
                unitPrice = compositeDecoder.decodeDoubleElement(serialDescriptor, 2)
                seenFields = seenFields or 4
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // every element is required
        if ((seenFields and 7) != 7) {
            throwMissingFieldException(seenFields, 7, serialDescriptor)
        }
        return TierDto(from, to, unitPrice)
    }

    override fun serialize(encoder: Encoder, value: TierDto) {
        val serialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        compositeEncoder.encodeIntElement(serialDescriptor, 0, value.from)
        // encodeNullableSerializableElement writes a null to as a null value itself, so the plain
        // Int serializer only receives non-null numbers.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, Int.serializer(), value.to)
        compositeEncoder.encodeDoubleElement(serialDescriptor, 2, value.unitPrice)
        compositeEncoder.endStructure(serialDescriptor)
    }
}

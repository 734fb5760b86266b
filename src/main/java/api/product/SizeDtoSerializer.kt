/*
 * Serializer for SizeDto as a structure of two required doubles, min and max. Decoding takes the
 * elements in whatever order the format gives, records each as one bit of a mask, and throws if
 * either is missing. Encoding always writes min and then max. Both values go through the primitive
 * double element calls rather than nested serializers.
 */
package api.product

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
public object SizeDtoSerializer : GeneratedSerializer<SizeDto> {
    /**
     * Indices 0 and 1 assigned here must match the when branches in deserialize and the encode
     * calls in serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.product.SizeDto", this, 2).apply {
        addElement("min", isOptional = false)
        addElement("max", isOptional = false)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Double.serializer(), // min
        Double.serializer(), // max
    )

    override fun deserialize(decoder: Decoder): SizeDto {
        val compositeDecoder = decoder.beginStructure(descriptor)

        // Bit per element that was read
        var seen = 0
        var min: Double? = null
        var max: Double? = null

        var shouldDecode = true
        while (shouldDecode) {
            // The format chooses the order; for example, JSON input with max before min yields 1,
            // then 0, then -1.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            shouldDecode = when(index) {
                -1 -> false
                0 -> {
                    // No previous value is passed, so a repeated min simply overwrites the earlier
                    // one.
                    val decoded = compositeDecoder.decodeDoubleElement(descriptor, 0)
                    min = decoded
                    seen = seen or 1
                    true
                }
                1 -> {
                    val decoded = compositeDecoder.decodeDoubleElement(descriptor, 1)
                    max = decoded
                    seen = seen or 2
                    true
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // Both elements are required
        if ((seen and 3) != 3) {
            // Example: input with only max leaves seen at 2, and 2 and 3 is 2, so min is reported
            // as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The mask check guarantees that both locals were set, so these casts never meet null.
        return SizeDto(
            min = min as Double, //min
            max = max as Double, //max
        )
    }

    override fun serialize(encoder: Encoder, value: SizeDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeDoubleElement(descriptor, 0, value.min)
        compositeEncoder.encodeDoubleElement(descriptor, 1, value.max)
        compositeEncoder.endStructure(descriptor)
    }
}

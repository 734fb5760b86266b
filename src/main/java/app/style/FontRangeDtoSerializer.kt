/*
 * Reads and writes a font axis range as a structure of four doubles. deserialize loops over the
 * decoded element indexes and stores each value in its slot. It sets one bit per key it sees and
 * hands that mask, together with the values, to FontAxisDto's constructor. serialize writes all
 * four keys in index order.
 */
package app.style

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The serializer of a font axis range ([FontAxisDto]), written from its callers (FontStyleSpecsDtoSerializer's
 * ranges, FontAxisDto's missing-field check): the keys `default`, `min`, `max` and `step`, all required.
 */
@OptIn(InternalSerializationApi::class)
object FontRangeDtoSerializer : GeneratedSerializer<FontAxisDto> {
    /**
     * The element order fixes the indexes, default 0, min 1, max 2 and step 3, and both directions
     * rely on them.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.quarera.api.client.editorCapabilities.FontRangeDto") {
            for (name in listOf("default", "min", "max", "step")) element(name, Double.serializer().descriptor)
        }

    /**
     * There is one Double serializer per element, matching the descriptor's four entries.
     */
    override fun childSerializers(): Array<KSerializer<*>> = Array(4) { Double.serializer() }

    /** Reads the four values in any order; FontAxisDto's constructor throws for those missing. */
    override fun deserialize(decoder: Decoder): FontAxisDto {
        val input = decoder.beginStructure(descriptor)
        // Bit i is set once element i is read; for example, reading min and step gives 0b1010,
        // which is 10.
        var seen = 0
        // Unread slots stay 0.0, and only the mask tells them apart from a real zero.
        val values = DoubleArray(4)
        while (true) {
            val i = input.decodeElementIndex(descriptor)
            if (i == CompositeDecoder.DECODE_DONE) break
            // Any index outside the four elements throws UnknownFieldException.
            if (i !in 0..3) throw UnknownFieldException(i)
            values[i] = input.decodeDoubleElement(descriptor, i)
            seen = seen or (1 shl i)
        }
        // The structure is closed before the result is built, so a constructor failure leaves the
        // decoder past this object.
        input.endStructure(descriptor)
        return FontAxisDto(seen, values[0], values[1], values[2], values[3])
    }

    override fun serialize(encoder: Encoder, value: FontAxisDto) {
        val output = encoder.beginStructure(descriptor)
        // Every key is always encoded, in descriptor index order.
        listOf(value.defaultValue, value.minValue, value.maxValue, value.step).forEachIndexed { i, v -> output.encodeDoubleElement(descriptor, i, v) }
        output.endStructure(descriptor)
    }
}

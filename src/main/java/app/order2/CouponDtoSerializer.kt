/*
 * Converts CouponDto to and from any kotlinx.serialization format by hand, in the shape the
 * serialization plugin would produce. The descriptor lists the two elements in index order, and
 * deserialize and serialize use the same indices 0 and 1, so all three must change together.
 * Decoding reads elements in whatever order the decoder reports them and records each one in a bit
 * mask. It builds the object only once both bits are present.
 */
@file:OptIn(InternalSerializationApi::class)
// PluginGeneratedSerialDescriptor and the primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object CouponDtoSerializer : GeneratedSerializer<CouponDto> {
    /**
     * Both elements are added with optional set to false, so a missing code or description is an
     * error rather than a default.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.order.CouponDto", CouponDtoSerializer, 2).apply {
            addElement("code", false)
            addElement("description", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): CouponDto {
        val serialDescriptor: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        var code: String? = null
        var description: String? = null
        // Bit n is set once element n has been decoded
        var seen = 0
        // Loop flag, cleared when decodeElementIndex returns -1 to signal that the structure has
        // no more elements.
        var decoding = 1

        while (decoding != 0) {
            val index = composite.decodeElementIndex(serialDescriptor)
            if (index == -1) {
                decoding = 0
            } else if (index == 0) {
                code = composite.decodeStringElement(serialDescriptor, 0)
                seen = seen or 1
            } else {
                // Any index other than 0 or 1 is rejected here rather than skipped.
                if (index != 1) {
                    throw UnknownFieldException(index)
                }

                description = composite.decodeStringElement(serialDescriptor, 1)
                seen = seen or 2
            }
        }

        composite.endStructure(serialDescriptor)
        // Both bits are required. For input holding only code, seen is 1, and 1 and 3 is 1, so the
        // missing-field exception reports description.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The !! operators cannot fail here, because throwMissingFieldException never returns and
        // the mask check above therefore guarantees both values were assigned.
        return CouponDto(code!!, description!!)
    }

    override fun serialize(encoder: Encoder, value: CouponDto) {
        val serialDescriptor: SerialDescriptor = descriptor
        val output = encoder.beginStructure(serialDescriptor)
        output.encodeStringElement(serialDescriptor, 0, value.code)
        output.encodeStringElement(serialDescriptor, 1, value.description)
        output.endStructure(serialDescriptor)
    }
}

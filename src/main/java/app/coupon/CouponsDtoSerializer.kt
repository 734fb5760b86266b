/*
 * Reads and writes CouponsDto as a structure with one required element, coupons, using the list
 * serializer from CouponsDto's companion array in both directions. Decoding loops over element
 * indices until the end marker and records the elements it has seen in a bit mask. After the
 * structure is closed, a missing coupons element is passed to MissingFieldReporter.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.coupon

import app.dispatch.DtoSerializer
import app.dispatch.GeneratedSerialDescriptor
import app.dispatch.MissingFieldReporter
import kotlinx.serialization.DeserializationStrategy
import app.serialization.KSerializer

import codec.Decoder
import codec.Encoder

import descriptors.SerialDescriptor

import kotlinx.serialization.UnknownFieldException

object CouponsDtoSerializer :
    DtoSerializer<CouponsDto> {

    override val descriptor: SerialDescriptor = GeneratedSerialDescriptor(
        "com.quarera.api.client.coupon.CouponsDto",
        this, 1
    ).apply {
        addElement("coupons", isOptional = false)
    }

    override fun childSerializers() =
        arrayOf(CouponsDto.serializers[0].value as KSerializer<*>)

    override fun deserialize(decoder: Decoder): CouponsDto {

        var couponsField: List<CouponItemDto>? = null
        // Bit 0 is set once coupons has been read; it is the only bit this class uses.
        var seenFields = 0

        val compositeDecoder = decoder.beginStructure(descriptor)

        loop@ while (true) {

            // An index of -1 ends the loop, and any index other than 0 is rejected with
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {

                -1 -> break@loop

                0 -> {
                    // The list read so far is passed back in, so a repeated coupons element is
                    // decoded with the earlier list as its previous value.
                    couponsField = compositeDecoder.decodeSerializableElement(
                        descriptor, index,
                        CouponsDto.serializers[0].value as DeserializationStrategy<*>,
                        couponsField
                    ) as List<CouponItemDto>?
                    seenFields = 1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // The coupons element is required
        if (1 != (seenFields and 1)) {
            // Example: input without coupons leaves seenFields at 0, and 0 and 1 is 0, so the
            // reporter gets mask 0 with required mask 1.
            MissingFieldReporter.report(seenFields, 1, descriptor)
        }

        return CouponsDto(
            coupons = couponsField as List<CouponItemDto>
        )
    }

    override fun serialize(encoder: Encoder, value: CouponsDto) {

        val compositeEncoder = encoder.beginStructure(descriptor)

        // The list is always written at index 0, matching the required element that decoding
        // expects.
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            CouponsDto.serializers[0].value,
            value.coupons
        )

        compositeEncoder.endStructure(descriptor)
    }
}

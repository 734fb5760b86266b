/*
 * Serializer that encodes and decodes PriceDto as a two-element structure, currency then tiers.
 * Both directions fetch the element serializers from PriceDto.lazySerializers by index, so the
 * descriptor order, childSerializers and the indices in deserialize and serialize must stay
 * aligned. Decoding accepts elements in whatever order the format supplies, marks each one as a
 * bit in a mask, and throws if either is absent after the structure ends.
 */
package api.product

import app.order2.Currency2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
public object PriceDtoSerializer : GeneratedSerializer<PriceDto> {
    /**
     * The element names are the keys a format such as JSON reads and writes, and their order fixes
     * indices 0 and 1 used below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.product.PriceDto", this, 2).apply {
        addElement("currency", isOptional = false)
        addElement("tiers", isOptional = false)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PriceDto.lazySerializers[0].value, // currency
        PriceDto.lazySerializers[1].value, // tiers
    )

    override fun deserialize(decoder: Decoder): PriceDto {
        val compositeDecoder = decoder.beginStructure(descriptor)

        // Bit per element that was read
        var seen = 0
        var currency: Currency2? = null
        var tiers: List<PriceTierRemoteSystemDto>? = null

        var shouldDecode = true
        while (shouldDecode) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            shouldDecode = when(index) {
                -1 -> false
                0 -> {
                    // The result is assigned, so a repeated currency element replaces the earlier
                    // one.
                    val decoded = compositeDecoder.decodeSerializableElement(descriptor, 0, PriceDto.lazySerializers[0].value as KSerializer<Currency2>, currency)
                    currency = decoded
                    seen = seen or 1
                    true
                }
                1 -> {
                    val decoded = compositeDecoder.decodeSerializableElement(descriptor, 1, PriceDto.lazySerializers[1].value as KSerializer<List<PriceTierRemoteSystemDto>>, tiers)
                    tiers = decoded
                    seen = seen or 2
                    true
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the missing-field check, so the input is fully consumed
        // before the check can throw.
        compositeDecoder.endStructure(descriptor)
        // Both elements are required
        if ((seen and 3) != 3) {
            // Example: input holding only currency leaves seen at 1, and 1 and 3 is 1, not 3, so
            // this throws and reports tiers as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The casts only drop nullability from the locals; the mask check above guarantees that
        // both were assigned.
        return PriceDto(
            currency = currency as Currency2, //currency
            tiers = tiers as List<PriceTierRemoteSystemDto>, //tiers
        )
    }

    /**
     * Writes currency and then tiers with the same lazy serializers that deserialize uses.
     */
    override fun serialize(encoder: Encoder, value: PriceDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, PriceDto.lazySerializers[0].value as KSerializer<Currency2>, value.currency)
        compositeEncoder.encodeSerializableElement(descriptor, 1, PriceDto.lazySerializers[1].value as KSerializer<List<PriceTierRemoteSystemDto>>, value.tiers)
        compositeEncoder.endStructure(descriptor)
    }
}

/*
 * Serializes PartialOrderShippingInfo as a two-element structure, with address at index 0 and
 * shippingMethod at index 1, both required. Address goes through ShippingAddressDtoSerializer
 * directly, while the shippingMethod serializer is resolved by type on first use.
 * childSerializers, deserialize and serialize all share both serializers. Decoding records seen
 * keys in a two-bit mask and fails unless both arrived.
 */
package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
internal object PartialOrderShippingInfoDtoSerializer : GeneratedSerializer<PartialOrderShippingInfo> {

    /**
     * Lazy lookup in PUBLICATION mode: concurrent first calls may each resolve it, and one result
     * is kept.
     */
    private val shippingMethodSerializer: KSerializer<ShippingMethodDto> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        serializer<ShippingMethodDto>()
    }

    /**
     * Both elements are non-optional, so input missing either key fails to decode.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quarera.api.client.order.PartialOrderShippingInfoDto", this, 2
    ).apply {
        addElement("address", false)
        addElement("shippingMethod", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ShippingAddressDtoSerializer, shippingMethodSerializer)

    override fun deserialize(decoder: Decoder): PartialOrderShippingInfo {
        val composite = decoder.beginStructure(descriptor)
        var address: ShippingAddressDto? = null
        var shippingMethod: ShippingMethodDto? = null
        // Bit 0 stands for address and bit 1 for shippingMethod, so full input gives 3.
        var mask = 0
        var reading = true
        while (reading) {
            // Any index other than 0 or 1 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    address = composite.decodeSerializableElement(descriptor, 0, ShippingAddressDtoSerializer, address)
                    mask = mask or 1
                }
                1 -> {
                    shippingMethod = composite.decodeSerializableElement(descriptor, 1, shippingMethodSerializer, shippingMethod)
                    mask = mask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: input with only address gives mask 1. Since 1 and 3 is 1, the check fails and
        // the missing shippingMethod is reported.
        if ((mask and 3) != 3) {
            throwMissingFieldException(mask, 3, descriptor)
        }
        return PartialOrderShippingInfo(address!!, shippingMethod!!)
    }

    override fun serialize(encoder: Encoder, value: PartialOrderShippingInfo) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, ShippingAddressDtoSerializer, value.address)
        composite.encodeSerializableElement(descriptor, 1, shippingMethodSerializer, value.shippingMethod)
        composite.endStructure(descriptor)
    }
}

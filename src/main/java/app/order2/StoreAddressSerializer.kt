/*
 * Converts StoreAddressDto to and from kotlinx.serialization using five required string elements
 * for the address parts. Deserialization accepts elements in any order and tracks each one with a
 * bit in a mask. After the structure is closed, it requires all five bits and then builds the
 * address. Serialization writes the parts from country code to street address in descriptor order.
 */
package app.order2

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object StoreAddressSerializer : GeneratedSerializer<StoreAddressDto> {

    /**
     * The indices are 0 countryCode, 1 stateCode, 2 city, 3 zipCode and 4 streetAddress. Every
     * element is marked non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.order.StoreAddressDto", this, 5).apply {
        addElement("countryCode", false)
        addElement("stateCode", false)
        addElement("city", false)
        addElement("zipCode", false)
        addElement("streetAddress", false)
    }

    /**
     * One non-nullable string serializer per index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): StoreAddressDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        // The bits run 1, 2, 4, 8 and 16 for indices 0 to 4, so a complete address leaves set =
        // 31.
        var set = 0
        var countryCode: String? = null
        var stateCode: String? = null
        var city: String? = null
        var zipCode: String? = null
        var streetAddress: String? = null

        // The loop ends when the decoder returns -1. Unknown indices throw instead of being
        // skipped.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> break@loop
                0 -> {
                    countryCode = input.decodeStringElement(desc, 0)
                    set = set or 1
                }
                1 -> {
                    stateCode = input.decodeStringElement(desc, 1)
                    set = set or 2
                }
                2 -> {
                    city = input.decodeStringElement(desc, 2)
                    set = set or 4
                }
                3 -> {
                    zipCode = input.decodeStringElement(desc, 3)
                    set = set or 8
                }
                4 -> {
                    streetAddress = input.decodeStringElement(desc, 4)
                    set = set or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(desc)
        // every element is required
        if ((set and 31) != 31) throwMissingFieldException(set, 31, desc)
        // The !! are safe only because of the mask check. For example, an input missing city gives
        // set = 27, and 27 and 31 is not 31, so it throws before this line.
        return StoreAddressDto(countryCode!!, stateCode!!, city!!, zipCode!!, streetAddress!!)
    }

    /**
     * The same index order as the descriptor is used when encoding.
     */
    override fun serialize(encoder: Encoder, value: StoreAddressDto) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.countryCode)
        output.encodeStringElement(desc, 1, value.stateCode)
        output.encodeStringElement(desc, 2, value.city)
        output.encodeStringElement(desc, 3, value.zipCode)
        output.encodeStringElement(desc, 4, value.streetAddress)
        output.endStructure(desc)
    }

}

/*
 * Reads and writes OrderUserDto as a structure of four required strings: email, firstName,
 * lastName and phoneNumber, at indexes 0 to 3. deserialize tracks which keys arrived in a four-bit
 * mask and fails unless all four did. serialize writes the four in index order.
 */
package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object OrderUserDtoSerializer : GeneratedSerializer<OrderUserDto> {

    /**
     * None of the four elements is optional, so each key must be present in decoded input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quarera.api.client.order.OrderUserDto", this, 4
    ).apply {
        addElement("email", false)
        addElement("firstName", false)
        addElement("lastName", false)
        addElement("phoneNumber", false)
    }

    /**
     * All four children use the plain String serializer, so none of them is nullable here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): OrderUserDto {
        val composite = decoder.beginStructure(descriptor)
        // One bit per element index, so a full read gives 0xf. Indexes outside 0..3 throw
        // UnknownFieldException.
        var mask = 0
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        var reading = true
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    email = composite.decodeStringElement(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    firstName = composite.decodeStringElement(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    lastName = composite.decodeStringElement(descriptor, 2)
                    mask = mask or 4
                }
                3 -> {
                    phoneNumber = composite.decodeStringElement(descriptor, 3)
                    mask = mask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: input lacking phoneNumber leaves mask at 7. Since 7 and 0xf is 7,
        // throwMissingFieldException names the element whose bit is clear.
        if ((mask and 0xf) != 0xf) {
            throwMissingFieldException(mask, 0xf, descriptor)
        }
        // The mask check above guarantees each local was assigned before these !! run.
        return OrderUserDto(email!!, firstName!!, lastName!!, phoneNumber!!)
    }

    /**
     * Writes the fields in descriptor index order, matching the element names above.
     */
    override fun serialize(encoder: Encoder, value: OrderUserDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.email)
        composite.encodeStringElement(descriptor, 1, value.firstName)
        composite.encodeStringElement(descriptor, 2, value.lastName)
        composite.encodeStringElement(descriptor, 3, value.phoneNumber)
        composite.endStructure(descriptor)
    }
}

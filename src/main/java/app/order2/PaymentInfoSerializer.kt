/*
 * Converts PaymentInfoDto to and from kotlinx.serialization using five required string elements.
 * Deserialization reads each string into a nullable local as the decoder yields its index and sets
 * a matching bit from 1 to 16. After the structure is closed, it requires the mask to equal 31
 * before it builds the DTO. Serialization writes the five strings in index order.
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
object PaymentInfoSerializer : GeneratedSerializer<PaymentInfoDto> {

    /**
     * The indices are 0 customer, 1 ephemeralKey, 2 paymentIntent, 3 paymentIntentId and 4
     * publishableKey. All five are non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.order.PaymentInfoDto", this, 5).apply {
        addElement("customer", false)
        addElement("ephemeralKey", false)
        addElement("paymentIntent", false)
        addElement("paymentIntentId", false)
        addElement("publishableKey", false)
    }

    /**
     * There are five plain string serializers, one per index, and none of them is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): PaymentInfoDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        // Each element owns one power-of-two bit, so set equals 31 only when every index from 0 to
        // 4 was decoded at least once.
        var set = 0
        var customer: String? = null
        var ephemeralKey: String? = null
        var paymentIntent: String? = null
        var paymentIntentId: String? = null
        var publishableKey: String? = null

        // The input may list the keys in any order. An index outside 0 to 4 throws
        // UnknownFieldException.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> break@loop
                0 -> {
                    customer = input.decodeStringElement(desc, 0)
                    set = set or 1
                }
                1 -> {
                    ephemeralKey = input.decodeStringElement(desc, 1)
                    set = set or 2
                }
                2 -> {
                    paymentIntent = input.decodeStringElement(desc, 2)
                    set = set or 4
                }
                3 -> {
                    paymentIntentId = input.decodeStringElement(desc, 3)
                    set = set or 8
                }
                4 -> {
                    publishableKey = input.decodeStringElement(desc, 4)
                    set = set or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(desc)
        // every element is required
        if ((set and 31) != 31) throwMissingFieldException(set, 31, desc)
        // Each !! holds because the mask check above throws unless every string was assigned. For
        // example, a missing paymentIntentId leaves set = 23.
        return PaymentInfoDto(customer!!, ephemeralKey!!, paymentIntent!!, paymentIntentId!!, publishableKey!!)
    }

    /**
     * Writes the five strings in descriptor order using primitive string element calls.
     */
    override fun serialize(encoder: Encoder, value: PaymentInfoDto) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.customer)
        output.encodeStringElement(desc, 1, value.ephemeralKey)
        output.encodeStringElement(desc, 2, value.paymentIntent)
        output.encodeStringElement(desc, 3, value.paymentIntentId)
        output.encodeStringElement(desc, 4, value.publishableKey)
        output.endStructure(desc)
    }

}

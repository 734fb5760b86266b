/*
 * Reads and writes a request holding one required string, shippingMethod, at element index 0.
 * Deserialize loops until the decoder reports the end, stores the string and marks it in seen.
 * After closing the structure it checks that bit before building the result. Serialize writes the
 * single string element.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object OrderShippingRequestDtoSerializer : GeneratedSerializer<OrderShippingRequestDto> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.quarera.api.client.order.OrderShippingRequestDto", this, 1)
      .apply {
        addElement("shippingMethod", false)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

  override fun deserialize(decoder: Decoder): OrderShippingRequestDto {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Null means the key has not been read yet. Once the bit check passes, this always holds a
    // decoded string, which is why the non-null assertion at construction holds.
    var shippingMethod: String? = null
    var seen = 0
    var decode = true
    while (decode) {
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> decode = false
        0 -> {
          shippingMethod = compositeDecoder.decodeStringElement(descriptor, 0)
          // With only one element, setting seen to 1 marks it as read. A repeated key just
          // replaces the stored string.
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // The only element is required
    if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
    return OrderShippingRequestDto(shippingMethod!!)
  }

  override fun serialize(encoder: Encoder, value: OrderShippingRequestDto) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    composite.encodeStringElement(descriptor, 0, value.shippingMethod)
    composite.endStructure(descriptor)
  }
}

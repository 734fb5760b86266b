/*
 * Reads and writes a shipment's four fields by element index. The descriptor fixes the indices,
 * and deserialize loops until the decoder reports DECODE_DONE, then checks that every key
 * appeared. serialize writes the fields back in the same index order. The two tracking fields are
 * plain strings, while shippingMethod and carrier may be null.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for OrderShipmentDto, an element of OrderShippingInfoDto.shipments: trackingNumber, trackingUrl,
 * shippingMethod and carrier, all four keys required.
 */
object OrderShipmentDtoSerializer : GeneratedSerializer<OrderShipmentDto> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.quarera.api.client.order.OrderShipmentDto", this, 4).apply {
      addElement("trackingNumber", false)
      addElement("trackingUrl", false)
      addElement("shippingMethod", false)
      addElement("carrier", false)
    }

  /**
   * Follows the descriptor's index order. Indices 0 and 1 use the plain StringSerializer, which is
   * why deserialize reads them with decodeStringElement.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(StringSerializer, StringSerializer, StringSerializer.nullable, StringSerializer.nullable)

  override fun deserialize(decoder: Decoder): OrderShipmentDto {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var trackingNumber: String? = null
    var trackingUrl: String? = null
    var shippingMethod: String? = null
    var carrier: String? = null
    // Bit n marks element n as read; all four give 15.
    var seen = 0
    var decode = true
    while (decode) {
      // Any index beyond 3 means the decoder reported a field the descriptor does not declare, and
      // decoding stops with UnknownFieldException.
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> decode = false
        0 -> {
          trackingNumber = composite.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          trackingUrl = composite.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          // The value read so far is passed back in, so a repeated key reaches the string
          // serializer along with the earlier value.
          shippingMethod = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, shippingMethod)
          seen = seen or 4
        }
        3 -> {
          carrier = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, carrier)
          seen = seen or 8
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // For example, input with no carrier key sets bits 1, 2 and 4, which gives 7. Since 7 and 15
    // is not 15, decoding fails even though carrier's value may be null.
    if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)
    // The check above ensures both tracking fields were read as strings before the !! are applied.
    return OrderShipmentDto(trackingNumber!!, trackingUrl!!, shippingMethod, carrier)
  }

  override fun serialize(encoder: Encoder, value: OrderShipmentDto) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    composite.encodeStringElement(descriptor, 0, value.trackingNumber)
    composite.encodeStringElement(descriptor, 1, value.trackingUrl)
    composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.shippingMethod)
    composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.carrier)
    composite.endStructure(descriptor)
  }
}

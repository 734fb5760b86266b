/*
 * Reads and writes a print item as a required productId string at index 0 and a required Int
 * quantity at index 1. Deserialize accepts the keys in any order and marks them in a two-bit mask.
 * Once the structure is closed, it fails if either key is absent; only then are the values passed
 * to PrintItemComputationDto. Serialize always writes both elements in index order.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object PrintItemComputationDtoSerializer : GeneratedSerializer<PrintItemComputationDto> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "com.quarera.api.client.order.PrintItemComputationDto",
      this,
      2
    ).apply {
      addElement("productId", false)
      addElement("quantity", false)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, IntSerializer)

  override fun deserialize(decoder: Decoder): PrintItemComputationDto {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // productId starts null and quantity starts at 0. The mask, not these values, decides
    // presence, so a quantity of 0 in the input is accepted and is distinct from a missing
    // quantity.
    var productId: String? = null
    var quantity = 0
    var seen = 0
    var decode = true
    while (decode) {
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> decode = false
        0 -> {
          productId = compositeDecoder.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          quantity = compositeDecoder.decodeIntElement(descriptor, 1)
          seen = seen or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // All elements are required
    if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
    // The non-null assertion cannot fail here, because reaching this line needs bit 1 set, and
    // that happens only after productId is assigned. The quantity is passed on unchecked, so zero
    // or negative counts go through.
    return PrintItemComputationDto(productId!!, quantity)
  }

  override fun serialize(encoder: Encoder, value: PrintItemComputationDto) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    composite.encodeStringElement(descriptor, 0, value.productId)
    composite.encodeIntElement(descriptor, 1, value.quantity)
    composite.endStructure(descriptor)
  }
}

/*
 * Reads and writes a color as four required Int channels, r, g, b and a, at indices 0 to 3.
 * Deserialize sets one bit per channel found (1, 2, 4 and 8) and compares the mask to 15 once the
 * structure is closed. Serialize always writes all four channels in index order. The descriptor,
 * childSerializers and both methods share the same index numbering.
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
import kotlinx.serialization.internal.throwMissingFieldException

object OrderPageLayerFontColorDtoSerializer : GeneratedSerializer<OrderPageLayerFontColorDto> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.quarera.api.client.order.OrderPageLayerFontColorDto", this, 4)
      .apply {
        addElement("r", false)
        addElement("g", false)
        addElement("b", false)
        addElement("a", false)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, IntSerializer, IntSerializer, IntSerializer)

  override fun deserialize(decoder: Decoder): OrderPageLayerFontColorDto {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Zero is only a placeholder. Each channel value is taken as the decoder returns it, with no
    // range check here, so negative values or values above 255 pass through. The mask, not the
    // value, shows whether a channel was read.
    var red = 0
    var green = 0
    var blue = 0
    var alpha = 0
    var seen = 0
    var decode = true
    while (decode) {
      // Channels may come in any order, and a repeated key replaces the earlier value. Example:
      // input with r, g and b but no a gives seen = 1 or 2 or 4 = 7. Since 7 and 15 = 7, not 15,
      // throwMissingFieldException reports a as missing.
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> decode = false
        0 -> {
          red = compositeDecoder.decodeIntElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          green = compositeDecoder.decodeIntElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          blue = compositeDecoder.decodeIntElement(descriptor, 2)
          seen = seen or 4
        }
        3 -> {
          alpha = compositeDecoder.decodeIntElement(descriptor, 3)
          seen = seen or 8
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // All elements are required
    if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)
    return OrderPageLayerFontColorDto(seen, red, green, blue, alpha)
  }

  override fun serialize(encoder: Encoder, value: OrderPageLayerFontColorDto) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    composite.encodeIntElement(descriptor, 0, value.red)
    composite.encodeIntElement(descriptor, 1, value.green)
    composite.encodeIntElement(descriptor, 2, value.blue)
    composite.encodeIntElement(descriptor, 3, value.alpha)
    composite.endStructure(descriptor)
  }
}

/*
 * Reads and writes a layer placement: four doubles (x, y, width and height) at indices 0 to 3 and
 * a boolean, locked, at index 4. Each key found during decoding sets its own bit (1, 2, 4, 8 or
 * 16), and the mask must equal 31 once the structure is closed. ImageSerializer delegates its
 * position element here, so changing these keys or indices also changes what an image layer
 * accepts and writes.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object PageLayerPositionDtoSerializer : GeneratedSerializer<PageLayerPositionDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.order.PageLayerPositionDto", this, 5).apply {
    addElement("x", false)
    addElement("y", false)
    addElement("width", false)
    addElement("height", false)
    addElement("locked", false)
  }

  /**
   * The array order matches the element indices: four doubles, then a boolean. Reordering the
   * addElement calls needs the same change here and in both methods.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(DoubleSerializer, DoubleSerializer, DoubleSerializer, DoubleSerializer, BooleanSerializer)

  override fun deserialize(decoder: Decoder): PageLayerPositionDto {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // These values are placeholders. A zero coordinate or a false locked cannot be told apart from
    // an unread one by value, which is why presence is tracked in seen.
    var x = 0.0
    var y = 0.0
    var width = 0.0
    var height = 0.0
    var locked = false
    var seen = 0
    var decode = true
    while (decode) {
      // Example: input without locked gives seen = 1+2+4+8 = 15. Since 15 and 31 = 15, decoding
      // fails even though false would look like a usable value.
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> decode = false
        0 -> {
          x = compositeDecoder.decodeDoubleElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          y = compositeDecoder.decodeDoubleElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          width = compositeDecoder.decodeDoubleElement(descriptor, 2)
          seen = seen or 4
        }
        3 -> {
          height = compositeDecoder.decodeDoubleElement(descriptor, 3)
          seen = seen or 8
        }
        4 -> {
          locked = compositeDecoder.decodeBooleanElement(descriptor, 4)
          seen = seen or 16
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // All elements are required
    if ((seen and 31) != 31) throwMissingFieldException(seen, 31, descriptor)
    return PageLayerPositionDto(seen, x, y, width, height, locked)
  }

  override fun serialize(encoder: Encoder, value: PageLayerPositionDto) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    composite.encodeDoubleElement(descriptor, 0, value.x)
    composite.encodeDoubleElement(descriptor, 1, value.y)
    composite.encodeDoubleElement(descriptor, 2, value.width)
    composite.encodeDoubleElement(descriptor, 3, value.height)
    composite.encodeBooleanElement(descriptor, 4, value.locked)
    composite.endStructure(descriptor)
  }
}

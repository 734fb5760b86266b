/*
 * Reads and writes an image layer made of a position object and a nullable url string. The
 * position element is handed to PageLayerPositionDtoSerializer in both directions, so that
 * serializer's key rules apply inside this structure. The url goes through the nullable form of
 * the string serializer. Deserialize records the keys it finds in a two-bit mask and requires both
 * keys, even when url is null.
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

object ImageSerializer : GeneratedSerializer<ImagePageLayerDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("image", this, 2).apply {
    addElement("position", false)
    addElement("url", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      PageLayerPositionDtoSerializer,
      StringSerializer.nullable
    )

  override fun deserialize(decoder: Decoder): ImagePageLayerDto {

    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)

    // Position starts null because there is no placeholder object. Bit 1 of seen is set only after
    // a decoded object is stored, so the non-null assertion at construction holds whenever the
    // mask check passes.
    var position: PageLayerPositionDto? = null
    var url: String? = null
    var seen = 0
    var decode = true
    while (decode) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> decode = false
        0 -> {
          position = composite.decodeSerializableElement(descriptor, 0, PageLayerPositionDtoSerializer, position)
          seen = seen or 1
        }
        1 -> {
          url = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, url)
          seen = seen or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // All elements are required, "url" may be null but must be present
    if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
    return ImagePageLayerDto(position!!, url)
  }

  override fun serialize(encoder: Encoder, value: ImagePageLayerDto) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    with(ImagePageLayerDto) {
      composite.encodeSerializableElement(descriptor, 0, PageLayerPositionDtoSerializer, value.position)
      // A null url is still passed to the encoder here rather than being skipped. This matches the
      // decoder's rule that the url key must be present even when its value is null.
      composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.url)
    }
    composite.endStructure(descriptor)
  }
}

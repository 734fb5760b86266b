/*
 * Reads and writes a coordinate pair as a structure of two required doubles, longitude at index 0
 * and latitude at index 1. The descriptor fixes those indices, and childSerializers, deserialize
 * and serialize all address elements by them, so they must change together. Decoding loops over
 * whatever indices the decoder reports and records each key found in a bit mask. It rejects input
 * lacking either key before building CoordinatesDto.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object CoordinatesDtoSerializer : GeneratedSerializer<CoordinatesDto> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.quarera.api.client.order.CoordinatesDto", this, 2).apply {
      addElement("longitude", false)
      addElement("latitude", false)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(DoubleSerializer, DoubleSerializer)

  override fun deserialize(decoder: Decoder): CoordinatesDto {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Both start at 0.0 only as placeholders. A zero read from input looks the same as an unread
    // value, so only the mask tells whether a key was present.
    var longitude = 0.0
    var latitude = 0.0
    var seen = 0
    var decode = true
    while (decode) {
      // Keys may arrive in any order, and a repeated key overwrites the earlier value. Example: if
      // only longitude is present, seen = 1, and 1 and 3 = 1, which is not 3, so the check after
      // the loop throws and names latitude.
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> decode = false
        0 -> {
          longitude = compositeDecoder.decodeDoubleElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          latitude = compositeDecoder.decodeDoubleElement(descriptor, 1)
          seen = seen or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // All elements are required
    if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
    return CoordinatesDto(seen, longitude, latitude)
  }

  override fun serialize(encoder: Encoder, value: CoordinatesDto) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    composite.encodeDoubleElement(descriptor, 0, value.longitude)
    composite.encodeDoubleElement(descriptor, 1, value.latitude)
    composite.endStructure(descriptor)
  }
}

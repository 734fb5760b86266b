/*
 * Reads and writes user contact data as four required strings at indices 0 to 3: email, firstName,
 * lastName and phoneNumber. Decoding collects them in any order and sets bits 1, 2, 4 and 8 of a
 * mask. After closing the structure, it requires the full value 15 before building UserInfoDto.
 * Serializing writes the four strings in index order with no checks of its own.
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

object UserInfoDtoSerializer : GeneratedSerializer<UserInfoDto> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.quarera.api.client.order.UserInfoDto", this, 4).apply {
      addElement("email", false)
      addElement("firstName", false)
      addElement("lastName", false)
      addElement("phoneNumber", false)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer)

  override fun deserialize(decoder: Decoder): UserInfoDto {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)

    // All four start null, and each is assigned when its bit is set. So once the mask equals 15,
    // every non-null assertion at construction holds.
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var phoneNumber: String? = null

    var seen = 0
    var decode = true
    while (decode) {
      // Example: input with only email and phoneNumber gives seen = 1 or 8 = 9. Since 9 and 15 =
      // 9, the check throws and reports firstName and lastName as missing. An empty string still
      // counts as present.
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> decode = false
        0 -> {
          email = composite.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          firstName = composite.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          lastName = composite.decodeStringElement(descriptor, 2)
          seen = seen or 4
        }
        3 -> {
          phoneNumber = composite.decodeStringElement(descriptor, 3)
          seen = seen or 8
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // All elements are required
    if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)
    return UserInfoDto(email!!, firstName!!, lastName!!, phoneNumber!!)
  }

  override fun serialize(encoder: Encoder, value: UserInfoDto) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    composite.encodeStringElement(descriptor, 0, value.email)
    composite.encodeStringElement(descriptor, 1, value.firstName)
    composite.encodeStringElement(descriptor, 2, value.lastName)
    composite.encodeStringElement(descriptor, 3, value.phoneNumber)
    composite.endStructure(descriptor)
  }
}

/*
 * Converts an OrderShippingAddressDto to and from an eight-element structure of address strings.
 * street1, city, zip and country are non-null strings read and written with the string primitives.
 * The other four elements are nullable and go through StringSerializer with a null path.
 * deserialize collects values and a bit mask, rejects input where any of the eight elements is
 * absent, then builds the object. serialize writes all eight back in index order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object OrderShippingAddressDtoSerializer : GeneratedSerializer<OrderShippingAddressDto> {
   
   override val descriptor: SerialDescriptor

   override fun childSerializers(): Array<KSerializer<*>> {
      // Array positions match element indices, and the nullable wrapper marks positions 1, 2, 4
      // and 6.
      val i = StringSerializer
      return arrayOf(
         i,
         i.nullable,
         i.nullable,
         i,
         i.nullable,
         i,
         i.nullable,
         i
      )
   }
   
   override fun deserialize(decoder: Decoder): OrderShippingAddressDto {
      val descriptor: SerialDescriptor = descriptor
      val compositeDecoder = decoder.beginStructure(descriptor)
      var bitMask = 0
      var street1: String? = null   
      var street2: String? = null   
      var street3: String? = null   
      var city: String? = null   
      var state: String? = null   
      var zip: String? = null   
      var company: String? = null   
      var country: String? = null   
      var shouldDecode = true

      while (shouldDecode) {
         // -1 ends the loop, and any index above 7 throws UnknownFieldException.
         when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
            0 -> {
               // decodeStringElement yields a non-null String, so street1 is assigned whenever bit
               // 1 is set.
               street1 = compositeDecoder.decodeStringElement(descriptor, 0)
               bitMask = bitMask or 1
            }

            1 -> {
               // An explicit null still sets bit 2, which the final check requires.
               street2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, street2)
               bitMask = bitMask or 2
            }

            2 -> {
               street3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, street3)
               bitMask = bitMask or 4
            }

            3 -> {
               city = compositeDecoder.decodeStringElement(descriptor, 3)
               bitMask = bitMask or 8
            }

            4 -> {
               state = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, state)
               bitMask = bitMask or 16
            }

            5 -> {
               zip = compositeDecoder.decodeStringElement(descriptor, 5)
               bitMask = bitMask or 32
            }

            6 -> {
               company = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer, company)
               bitMask = bitMask or 64
            }

            7 -> {
               country = compositeDecoder.decodeStringElement(descriptor, 7)
               bitMask = bitMask or 128
            }

            -1 -> {
               shouldDecode = false
            }
            else -> {
               throw UnknownFieldException(elementIndex)
            }
         }
      }
      
      compositeDecoder.endStructure(descriptor)
      
      // Every element is non-optional, so all 8 bits (255) are required, nullable ones included.
      // Input missing street3 and company gives 255 - 4 - 64 = 187 and throws with that mask and
      // the descriptor.
      if (bitMask and 255 != 255) kotlinx.serialization.internal.throwMissingFieldException(bitMask, 255, descriptor)
      // With all bits set, each required local has been assigned a String, so these !! cannot
      // fail.
      return OrderShippingAddressDto(street1!!, street2, street3, city!!, state, zip!!, company, country!!)
   }
   
   override fun serialize(encoder: Encoder, value: OrderShippingAddressDto) {
      val descriptor: SerialDescriptor = descriptor
      val compositeEncoder = encoder.beginStructure(descriptor)
      
      // Required strings use encodeStringElement, while nullable ones pass through
      // StringSerializer so that null can be written.
      compositeEncoder.encodeStringElement(descriptor, 0, value.street1)
      val i = StringSerializer
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1, i, value.street2)
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2, i, value.street3)
      compositeEncoder.encodeStringElement(descriptor, 3, value.city)
      compositeEncoder.encodeNullableSerializableElement(descriptor, 4, i, value.state)
      compositeEncoder.encodeStringElement(descriptor, 5, value.zip)
      compositeEncoder.encodeNullableSerializableElement(descriptor, 6, i, value.company)
      compositeEncoder.encodeStringElement(descriptor, 7, value.country)

      compositeEncoder.endStructure(descriptor)
   }

   init {
      // 8 is the element count and must match the addElement calls below, whose order defines
      // indices 0..7.
      val generatedSerialDescriptor = PluginGeneratedSerialDescriptor(
         "com.quarera.api.client.order.OrderShippingAddressDto", OrderShippingAddressDtoSerializer, 8
      )

      generatedSerialDescriptor.addElement("street1", false)
      generatedSerialDescriptor.addElement("street2", false)
      generatedSerialDescriptor.addElement("street3", false)
      generatedSerialDescriptor.addElement("city", false)
      generatedSerialDescriptor.addElement("state", false)
      generatedSerialDescriptor.addElement("zip", false)
      generatedSerialDescriptor.addElement("company", false)
      generatedSerialDescriptor.addElement("country", false)
      descriptor = generatedSerialDescriptor
   }
}

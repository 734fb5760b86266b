/*
 * Converts a TaxDetailDto, an amount with a label and a code, to and from a three-element
 * structure. deserialize collects the elements in any order with a bit mask, refuses input that
 * lacks any of them, and then builds the object. serialize writes amount, label and code at
 * indices 0, 1 and 2, following the addElement order in init.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TaxDetailDtoSerializer : GeneratedSerializer<TaxDetailDto> {
   
   override val descriptor: SerialDescriptor

   override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      DoubleSerializer, StringSerializer, StringSerializer
   )
   
   override fun deserialize(decoder: Decoder): TaxDetailDto {
      val descriptor: SerialDescriptor = descriptor
      val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
      var bitMask = 0
      var label: String? = null   
      var code: String? = null   
      // 0.0 is only a placeholder; the mask check below keeps it from reaching the constructor
      // when amount is absent.
      var doubleVar = 0.0   
      var shouldDecode = true
      
      while (shouldDecode) {
         // -1 ends the loop, and an index above 2 throws UnknownFieldException.
         when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
            0 -> {
               doubleVar = compositeDecoder.decodeDoubleElement(descriptor, 0)
               bitMask = bitMask or 1
            }

            1 -> {
               label = compositeDecoder.decodeStringElement(descriptor, 1)
               bitMask = bitMask or 2
            }

            2 -> {
               code = compositeDecoder.decodeStringElement(descriptor, 2)
               bitMask = bitMask or 4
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
      
      // All three bits (7) must be set. Input with amount and label but no code ends at 1 or 2 = 3
      // and throws.
      if (bitMask and 7 != 7) kotlinx.serialization.internal.throwMissingFieldException(bitMask, 7, descriptor)
      // A set bit means decodeStringElement assigned a non-null String to that local, so label!!
      // and code!! cannot fail here.
      return TaxDetailDto(doubleVar, label!!, code!!)
   }
   
   override fun serialize(encoder: Encoder, value: TaxDetailDto) {
      val descriptor: SerialDescriptor = descriptor
      val compositeEncoder = encoder.beginStructure(descriptor)
      
      compositeEncoder.encodeDoubleElement(descriptor, 0, value.amount)
      compositeEncoder.encodeStringElement(descriptor, 1, value.label)
      compositeEncoder.encodeStringElement(descriptor, 2, value.code)
      
      compositeEncoder.endStructure(descriptor)
   }

   init {
      val generatedSerialDescriptor = PluginGeneratedSerialDescriptor(
         "com.quarera.api.client.order.TaxDetailDto", TaxDetailDtoSerializer, 3
      )

      // Call order fixes the indices 0, 1 and 2 that deserialize and serialize rely on.
      generatedSerialDescriptor.addElement("amount", false)
      generatedSerialDescriptor.addElement("label", false)
      generatedSerialDescriptor.addElement("code", false)

      descriptor = generatedSerialDescriptor
   }
}

/*
 * Converts an AssetPageLayerDto to and from a six-element structure named "asset". The init block
 * builds the descriptor once. The element indices it assigns, position 0 through storageKey 5, are
 * the same indices that childSerializers, deserialize and serialize use, so all four must change
 * together. deserialize reads elements in whatever order the decoder yields them and records each
 * one seen as a bit in a mask. It then hands the mask and the values to the AssetPageLayerDto
 * constructor. serialize writes all six in index order, nulls included.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object AssetSerializer : GeneratedSerializer<AssetPageLayerDto> {
   
   override val descriptor: SerialDescriptor

   override fun childSerializers(): Array<KSerializer<*>> {
      // Element 1 holds a nullable Int, and p sits at array position 1 so that each slot lines up
      // with its descriptor index.
      val p = IntSerializer.nullable
      return arrayOf(
         PageLayerPositionDtoSerializer, p,
         PageLayerCropDtoSerializer.nullable,
         PageLayerColorsSerializer2.nullable,
         StringSerializer.nullable,
         StringSerializer.nullable
      )
   }
   
   override fun deserialize(decoder: Decoder): AssetPageLayerDto {
      val descriptor: SerialDescriptor = descriptor
      val compositeDecoder = decoder.beginStructure(descriptor)
      var bitMask = 0
      // i collects element 1, the slot that serialize fills from value.rotation.
      var i: Int? = null   
      var crop: PageLayerCropDto? = null   
      var colors: Shadow? = null   
      var url: String? = null
      var storageKey: String? = null
      var position: PageLayerPositionDto? = null
      var shouldDecode = true

      while (shouldDecode) {
         // decodeElementIndex returns -1 once no elements remain, and any index outside 0..5 stops
         // decoding with UnknownFieldException.
         when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
            0 -> {
               // position is the only element decoded without a null path; the value read so far
               // is passed as the previous value when the key repeats.
               position = compositeDecoder.decodeSerializableElement(
                  descriptor, 0, PageLayerPositionDtoSerializer, position
               )
               // Each element sets the bit 1 shl index, so input carrying only position and url
               // ends with bitMask = 1 or 16 = 17.
               bitMask = bitMask or 1
            }

            1 -> {
               i = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, IntSerializer, i)
               bitMask = bitMask or 2
            }

            2 -> {
               crop = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, PageLayerCropDtoSerializer, crop)
               bitMask = bitMask or 4
            }

            3 -> {
               colors = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, PageLayerColorsSerializer2, colors)
               bitMask = bitMask or 8
            }

            4 -> {
               url = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, url)
               bitMask = bitMask or 16
            }

            5 -> {
               storageKey = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, storageKey)
               bitMask = bitMask or 32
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
      // An absent element arrives as null with its bit clear, while an explicit null arrives with
      // its bit set, so only the mask tells the two apart.
      return AssetPageLayerDto(bitMask, position, i, crop, colors, url, storageKey)
   }
   
   override fun serialize(encoder: Encoder, value: AssetPageLayerDto) {
      val descriptor: SerialDescriptor = descriptor
      val compositeEncoder = encoder.beginStructure(descriptor)
      AssetPageLayerDto.Companion
      // Every element is handed to the encoder in index order, whether or not it is null.
      compositeEncoder.encodeSerializableElement(descriptor, 0, PageLayerPositionDtoSerializer, value.position)
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.rotation)
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2, PageLayerCropDtoSerializer, value.crop)
      compositeEncoder.encodeNullableSerializableElement(descriptor, 3, PageLayerColorsSerializer2, value.colors)
      compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.url)
      compositeEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.storageKey)
      compositeEncoder.endStructure(descriptor)
   }

   init {
      // The 6 is the element count and must equal the number of addElement calls below.
      val generatedSerialDescriptor = PluginGeneratedSerialDescriptor("asset", AssetSerializer, 6)
      // Passing false marks each element as not optional, and the call order fixes indices 0..5.
      generatedSerialDescriptor.addElement("position", false)
      generatedSerialDescriptor.addElement("rotation", false)
      generatedSerialDescriptor.addElement("crop", false)
      generatedSerialDescriptor.addElement("colors", false)
      generatedSerialDescriptor.addElement("url", false)
      generatedSerialDescriptor.addElement("storageKey", false)
      // descriptor is a val assigned only here, so it is set before any other member of the object
      // can read it.
      descriptor = generatedSerialDescriptor
   }
}

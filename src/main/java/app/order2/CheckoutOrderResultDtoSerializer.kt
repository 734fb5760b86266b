/*
 * Converts a CheckoutOrderResultDto to and from a fourteen-element structure of coupon, currency,
 * several totals, payment data, and price and tax lists. Four elements take their serializers from
 * the lazily filled CheckoutOrderResultDto.serializers array: currency, detailedPrice,
 * paymentPlatform and taxDetails, at slots 1, 10, 11 and 13. The code requires those four slots to
 * be non-null; every other element uses a fixed serializer. deserialize fills one local per
 * element plus a bit mask and passes both to the constructor, and serialize writes the same
 * indices back in order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CheckoutOrderResultDtoSerializer : GeneratedSerializer<CheckoutOrderResultDto> {
   
   override val descriptor: SerialDescriptor
   override fun childSerializers(): Array<KSerializer<*>> {
      val kSerializers = CheckoutOrderResultDto.serializers

      val objectser = CouponDtoSerializer.nullable
      // The !! asserts that slot 1 holds a serializer, and reading .value forces that lazy slot to
      // initialize here.
      val k: KSerializer<*> = kSerializers[1]!!.value
      // Elements 2, 3, 6 and 12 are plain Double, while 4, 5, 7 and 8 are Double? and get the
      // nullable wrapper.
      val l = DoubleSerializer

      // Each array position must equal its element index, from coupon at 0 to taxDetails at 13.
      // Slot 11 is cast to KSerializer<Any> only so that .nullable can wrap it.
      return arrayOf(
         objectser,
         k,
         l,
         l,
         l.nullable,
         l.nullable,
         l,
         l.nullable,
         l.nullable,
         PaymentInfoSerializer.nullable,
         kSerializers[10]!!.value,
         (kSerializers[11]!!.value as KSerializer<Any>).nullable,
         l,
         kSerializers[13]!!.value
      )
   }
   
   override fun deserialize(decoder: Decoder): CheckoutOrderResultDto {
      val descriptor: SerialDescriptor = descriptor
      val compositeDecoder = decoder.beginStructure(descriptor)
      // Lazy slots are resolved inside the loop, only for the elements that actually occur in the
      // input.
      val kSerializers = CheckoutOrderResultDto.serializers

      var paymentPlatform: PaymentPlatform? = null   
      var detailedPrice: List<PageDetailedPriceDto>? = null   
      var paymentInfo: PaymentInfoDto? = null   
      var taxDetails: List<TaxDetailDto>? = null   
      var coupon: CouponDto? = null   
      var currency: Currency2? = null   
      var discountedTotal: Double? = null
      var prepaidTotal: Double? = null
      var shippingAmount: Double? = null
      var totalAfterShippingAndDiscount: Double? = null

      var bitMask = 0
      // The four non-nullable doubles start at 0.0; that placeholder reaches the constructor only
      // when the element never appeared and its bit is clear.
      var doubleVar = 0.0
      var doubleVar2 = 0.0
      var doubleVar4 = 0.0
      var taxAmount = 0.0
      
      var shouldDecode = true

      while (shouldDecode) {
         // -1 means no elements remain, and any index above 13 throws UnknownFieldException.
         when (val index2 = compositeDecoder.decodeElementIndex(descriptor)) {
            0 -> {
               coupon = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, CouponDtoSerializer, coupon)
               bitMask = bitMask or 1
            }

            1 -> {
               // currency goes through the non-null decode path, and the lazy serializer's untyped
               // result is cast back to Currency2?.
               currency = compositeDecoder.decodeSerializableElement(descriptor, 1, kSerializers[1]!!.value, currency) as Currency2?
               bitMask = bitMask or 2
            }

            2 -> {
               // decodeDoubleElement reads a primitive with no previous value, so a repeated key
               // simply overwrites doubleVar.
               doubleVar = compositeDecoder.decodeDoubleElement(descriptor, 2)
               bitMask = bitMask or 4
            }

            3 -> {
               doubleVar2 = compositeDecoder.decodeDoubleElement(descriptor, 3)
               bitMask = bitMask or 8
            }

            4 -> {
               // For the nullable totals, an explicit null and an absent key both leave null in
               // the local but differ in the mask bit.
               discountedTotal = compositeDecoder.decodeNullableSerializableElement(
                  descriptor, 4, DoubleSerializer, discountedTotal
               )
               bitMask = bitMask or 16
            }

            5 -> {
               prepaidTotal = compositeDecoder.decodeNullableSerializableElement(
                  descriptor, 5, DoubleSerializer, prepaidTotal
               )
               bitMask = bitMask or 32
            }

            6 -> {
               doubleVar4 = compositeDecoder.decodeDoubleElement(descriptor, 6)
               bitMask = bitMask or 64
            }

            7 -> {
               shippingAmount = compositeDecoder.decodeNullableSerializableElement(
                  descriptor, 7, DoubleSerializer, shippingAmount
               )
               bitMask = bitMask or 128
            }

            8 -> {
               totalAfterShippingAndDiscount = compositeDecoder.decodeNullableSerializableElement(
                  descriptor, 8, DoubleSerializer, totalAfterShippingAndDiscount
               )
               bitMask = bitMask or 256
            }

            9 -> {
               paymentInfo = compositeDecoder.decodeNullableSerializableElement(
                  descriptor, 9, PaymentInfoSerializer, paymentInfo
               )
               bitMask = bitMask or 512
            }

            10 -> {
               // detailedPrice is decoded as a non-null list, yet its local stays null if the
               // element never appears.
               detailedPrice = compositeDecoder.decodeSerializableElement(
                  descriptor, 10, kSerializers[10]!!.value, detailedPrice
               ) as List<PageDetailedPriceDto>?
               bitMask = bitMask or 1024
            }

            11 -> {
               // Element 11 is the only lazily served element that is read through the nullable
               // path.
               paymentPlatform = compositeDecoder.decodeNullableSerializableElement(
                  descriptor, 11, kSerializers[11]!!.value, paymentPlatform
               ) as PaymentPlatform?
               bitMask = bitMask or 2048
            }

            12 -> {
               taxAmount = compositeDecoder.decodeDoubleElement(descriptor, 12)
               // Bit values double with each index, so element 12 sets 4096 and input carrying all
               // 14 elements ends at 16383.
               bitMask = bitMask or 4096
            }

            13 -> {
               taxDetails = compositeDecoder.decodeSerializableElement(
                  descriptor, 13, kSerializers[13]!!.value, taxDetails
               ) as List<TaxDetailDto>?
               bitMask = bitMask or 8192
            }

            -1 -> {
               shouldDecode = false
            }
            else -> {
               throw UnknownFieldException(index2)
            }
         }
      }
      compositeDecoder.endStructure(descriptor)

      // Arguments after bitMask follow element order 0..13. As serialize shows, doubleVar is
      // rawTotal, doubleVar2 is total and doubleVar4 is remainingTotal. This method runs no
      // missing-field check before the call.
      return CheckoutOrderResultDto(
         bitMask, coupon, currency, doubleVar, doubleVar2, discountedTotal,
         prepaidTotal, doubleVar4, shippingAmount, totalAfterShippingAndDiscount, paymentInfo, detailedPrice,
         paymentPlatform, taxAmount, taxDetails
      )
   }
   
   override fun serialize(encoder: Encoder, value: CheckoutOrderResultDto) {
      val descriptor: SerialDescriptor = descriptor
      val compositeEncoder = encoder.beginStructure(descriptor)
      val kSerializers = CheckoutOrderResultDto.serializers

      compositeEncoder.encodeNullableSerializableElement(descriptor, 0, CouponDtoSerializer, value.coupon)
      // The lazy serializers are cast to their element types here and at 307, 308 and 310; these
      // unchecked casts are why UNCHECKED_CAST is suppressed.
      compositeEncoder.encodeSerializableElement(descriptor, 1, kSerializers[1]!!.value as KSerializer<Currency2>, value.currency)
      // Primitive doubles go through encodeDoubleElement, while the nullable ones go through
      // DoubleSerializer so that null can be written.
      compositeEncoder.encodeDoubleElement(descriptor, 2, value.rawTotal)
      compositeEncoder.encodeDoubleElement(descriptor, 3, value.total)
      val l = DoubleSerializer
      compositeEncoder.encodeNullableSerializableElement(descriptor, 4, l, value.discountedTotal)
      compositeEncoder.encodeNullableSerializableElement(descriptor, 5, l, value.prepaidTotal)
      compositeEncoder.encodeDoubleElement(descriptor, 6, value.remainingTotal)
      compositeEncoder.encodeNullableSerializableElement(descriptor, 7, l, value.shippingAmount)
      compositeEncoder.encodeNullableSerializableElement(descriptor, 8, l, value.totalAfterShippingAndDiscount)
      compositeEncoder.encodeNullableSerializableElement(descriptor, 9, PaymentInfoSerializer, value.paymentInfo)
      compositeEncoder.encodeSerializableElement(descriptor, 10, kSerializers[10]!!.value as KSerializer<List<PageDetailedPriceDto>>, value.detailedPrice)
      compositeEncoder.encodeNullableSerializableElement(descriptor, 11, kSerializers[11]!!.value as KSerializer<PaymentPlatform>, value.paymentPlatform)
      compositeEncoder.encodeDoubleElement(descriptor, 12, value.taxAmount)
      compositeEncoder.encodeSerializableElement(descriptor, 13, kSerializers[13]!!.value as KSerializer<List<TaxDetailDto>>, value.taxDetails)
      compositeEncoder.endStructure(descriptor)
   }

   init {
      // 14 is the element count, and the string is the serial name that formats see for this
      // structure.
      val generatedSerialDescriptor = PluginGeneratedSerialDescriptor(
         "com.quarera.api.client.order.CheckoutOrderResultDto",
         CheckoutOrderResultDtoSerializer, 14
      )

      // Each addElement takes the next index, so this order defines the numbering used by every
      // method above.
      generatedSerialDescriptor.addElement("coupon", false)
      generatedSerialDescriptor.addElement("currency", false)
      generatedSerialDescriptor.addElement("rawTotal", false)
      generatedSerialDescriptor.addElement("total", false)
      generatedSerialDescriptor.addElement("discountedTotal", false)
      generatedSerialDescriptor.addElement("prepaidTotal", false)
      generatedSerialDescriptor.addElement("remainingTotal", false)
      generatedSerialDescriptor.addElement("shippingAmount", false)
      generatedSerialDescriptor.addElement("totalAfterShippingAndDiscount", false)
      generatedSerialDescriptor.addElement("paymentInfo", false)
      generatedSerialDescriptor.addElement("detailedPrice", false)
      generatedSerialDescriptor.addElement("paymentPlatform", false)
      generatedSerialDescriptor.addElement("taxAmount", false)
      generatedSerialDescriptor.addElement("taxDetails", false)
      descriptor = generatedSerialDescriptor
   }
}

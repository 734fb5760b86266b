/*
 * Converts Pickup to and from four elements: nullable payment platforms, a required item list, a
 * nullable coupon and a nullable store id. The two list serializers come from slots 0 and 1 of
 * Pickup.childSerializers. The string fields use the built-in String serializer through the
 * nullable encode and decode calls. serialize writes indices 0 to 3 in order, while deserialize
 * gathers the elements in any order into locals and a presence mask before it builds the Pickup.
 */
package app.order2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

 @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
 @Suppress("UNCHECKED_CAST")
 object PickupSerializer : GeneratedSerializer<Pickup> {
  /**
   * Every element is marked non-optional, including the three nullable ones, so each key must be
   * present in input even when its value is null.
   */
  override val descriptor : SerialDescriptor =  PluginGeneratedSerialDescriptor("com.quarera.api.client.order.Pickup", this, 4).apply { addElement("supportedPaymentPlatforms", false); addElement("items", false); addElement("coupon", false); addElement("storeId", false) } 
  /**
   * This mirrors the encode calls: slots 0, 2 and 3 are wrapped as nullable, and slot 1, the item
   * list, is used as it is.
   */
  override fun childSerializers(): Array<KSerializer<*>>  
  = Pickup.childSerializers .let{  arrayOf((it[0]!!.value as KSerializer<List<PaymentMethod>>).nullable , it[1]!!.value , String.serializer().nullable , String.serializer().nullable) }
  
  override fun serialize(encoder: Encoder, value: Pickup) = encoder.encodeStructure(descriptor) { 
    encodeNullableSerializableElement(descriptor, 0, Pickup.childSerializers[0]!!.value as KSerializer<List<PaymentMethod>>, value.supportedPaymentPlatforms)
 encodeSerializableElement(descriptor, 1, Pickup.childSerializers[1]!!.value as KSerializer<List<PrintItemComputationDto>>, value.items)
 // encodeNullableSerializableElement receives the non-null String serializer and writes a null
 // itself when coupon or storeId is null.
 encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.coupon)
 encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.storeId) }
  
  override fun deserialize(decoder: Decoder): Pickup { 
   // Presence bits 1, 2, 4 and 8 follow indices 0 to 3; input holding only items and storeId
   // yields 10, which fails the check against 15.
   var seen = 0
    var supportedPaymentPlatforms : List<PaymentMethod>? = null 
   var items : List<PrintItemComputationDto>? = null 
   var coupon : String? = null 
   var storeId : String? = null 
   
   decoder.decodeStructure(descriptor) {
     while (true) {
      when (val idx = decodeElementIndex(descriptor)) {
        // The current value is passed back as the previous value argument, and the same pattern is
        // used for every index.
        0 -> {  supportedPaymentPlatforms = decodeNullableSerializableElement(descriptor, idx, Pickup.childSerializers[0]!!.value as KSerializer<List<PaymentMethod>>, supportedPaymentPlatforms); seen = seen or 1  }
 1 -> {  items = decodeSerializableElement(descriptor, idx, Pickup.childSerializers[1]!!.value as KSerializer<List<PrintItemComputationDto>>, items); seen = seen or 2  }
 2 -> {  coupon = decodeNullableSerializableElement(descriptor, idx, String.serializer(), coupon); seen = seen or 4  }
 3 -> {  storeId = decodeNullableSerializableElement(descriptor, idx, String.serializer(), storeId); seen = seen or 8  }
        -1 -> break
        else -> throw UnknownFieldException(idx)
      }
    }
   }

    // every element is required
    if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)
    // Only items needs !!; the three nullable fields pass straight through, so an explicit null in
    // input stays null.
    return Pickup(supportedPaymentPlatforms, items!!, coupon, storeId)
 }
 }

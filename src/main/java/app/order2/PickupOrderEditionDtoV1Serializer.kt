/*
 * Reads and writes a PickupOrderEditionDtoV1 as five elements: a list of patched items, a nullable
 * payment token, user info, a nullable coupon and a nullable store id. Decoding fills nullable
 * locals and a bit mask and passes both to the constructor; encoding writes the elements in the
 * same index order. childSerializers, deserialize and serialize all take the items serializer
 * lazily from slot 0 of PickupOrderEditionDtoV1.lazySerializers.
 */
package app.order2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PickupOrderEditionDtoV1Serializer : GeneratedSerializer<PickupOrderEditionDtoV1> {
    /**
     * Names at indices 0 to 4 are the wire keys. The when branches, childSerializers and serialize
     * all rely on this order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.order.PickupOrderEditionDtoV1", this, 5).apply {
            addElement("items", isOptional = false)
            addElement("paymentToken", isOptional = false)
            addElement("user", isOptional = false)
            addElement("coupon", isOptional = false)
            addElement("storeId", isOptional = false)
        }

    /**
     * Only items and user are non-nullable; the three string elements are wrapped in nullable.
     * Slot 0 throws on `!!` if lazySerializers[0] is null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            PickupOrderEditionDtoV1.lazySerializers[0]!!.value as KSerializer<*>,
            String.serializer().nullable,
            UserInfoDtoSerializer,
            String.serializer().nullable,
            String.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): PickupOrderEditionDtoV1 {
        @OptIn(ExperimentalSerializationApi::class)
        fun doDeserialize(_descriptor: SerialDescriptor): PickupOrderEditionDtoV1 {
            val input = decoder.beginStructure(_descriptor)
            val localSerializers = PickupOrderEditionDtoV1.lazySerializers
            var _flag = true
            var _index: Int
            var _seen = 0
            // All five locals start null, including items and user. An absent key therefore leaves
            // null in place, and only the mask records the absence.
            var local0: List<PatchedOrderEditionItem>? = null
            var local1: String? = null
            var local2: UserInfoDto? = null
            var local3: String? = null
            var local4: String? = null
            while (_flag) {
                _index = input.decodeElementIndex(_descriptor)
                when (_index) {
                    0 -> {
                        // Passing local0 as the previous value lets the decoder see an earlier
                        // items list if the key repeats.
                        local0 = input.decodeSerializableElement(_descriptor, 0, localSerializers[0]!!.value as DeserializationStrategy<List<PatchedOrderEditionItem>>, local0)
                        _seen = _seen or 0x1
                    }
                    0x1 -> {
                        local1 = input.decodeNullableSerializableElement(_descriptor, 1, String.serializer(), local1)
                        _seen = _seen or 0x2
                    }
                    0x2 -> {
                        // User is decoded with a non-nullable serializer, so an explicit null for
                        // "user" is rejected by the decoder rather than stored.
                        local2 = input.decodeSerializableElement(_descriptor, 2, UserInfoDtoSerializer, local2)
                        _seen = _seen or 0x4
                    }
                    0x3 -> {
                        local3 = input.decodeNullableSerializableElement(_descriptor, 3, String.serializer(), local3)
                        _seen = _seen or 0x8
                    }
                    0x4 -> {
                        local4 = input.decodeNullableSerializableElement(_descriptor, 4, String.serializer(), local4)
                        _seen = _seen or 0x10
                    }
                    -1 -> _flag = false
                    else -> throw UnknownFieldException(_index)
                }
            }
            // With all keys present, _seen is 0x1f; a missing "coupon" gives 0x17, which the
            // constructor receives unchanged.
            input.endStructure(_descriptor)
            // The seen-field mask lets the constructor report missing fields.
            return PickupOrderEditionDtoV1(_seen, local0, local1, local2, local3, local4)
        }

        return doDeserialize(descriptor)
    }

    override fun serialize(encoder: Encoder, value: PickupOrderEditionDtoV1) {
        @OptIn(ExperimentalSerializationApi::class)
        fun doSerialize(_descriptor: SerialDescriptor, value: PickupOrderEditionDtoV1) {
            val output = encoder.beginStructure(_descriptor)
            // Items and user go through encodeSerializableElement as non-null values. Token,
            // coupon and store id may be null, and their handling is left to the encoder.
            output.encodeSerializableElement(_descriptor, 0, PickupOrderEditionDtoV1.lazySerializers[0]!!.value as KSerializer<List<PatchedOrderEditionItem>>, value.items)
            output.encodeNullableSerializableElement(_descriptor, 1, String.serializer(), value.paymentToken)
            output.encodeSerializableElement(_descriptor, 2, UserInfoDtoSerializer, value.user)
            output.encodeNullableSerializableElement(_descriptor, 3, String.serializer(), value.coupon)
            output.encodeNullableSerializableElement(_descriptor, 4, String.serializer(), value.storeId)
            output.endStructure(_descriptor)
        }

        doSerialize(descriptor, value)
    }
}

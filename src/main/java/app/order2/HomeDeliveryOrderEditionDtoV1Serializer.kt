/*
 * Reads and writes HomeDeliveryOrderEditionDtoV1 by element index. The descriptor fixes the names
 * and the indices 0 to 4, and childSerializers, deserialize and serialize all follow that same
 * order. They share one items list serializer. Decoding accepts the elements in whatever order the
 * decoder reports them, then rejects input that lacks any of the five keys before it builds the
 * object.
 */
package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for HomeDeliveryOrderEditionDtoV1 (CreateOrderBodySerializer pairs it with the class): the five
 * elements items, paymentToken, user, coupon and shippingInfo, each required; items are the edition items
 * (SerializerProvider kind 0).
 */
@OptIn(InternalSerializationApi::class)
internal object HomeDeliveryOrderEditionDtoV1Serializer : GeneratedSerializer<HomeDeliveryOrderEditionDtoV1> {
    /**
     * Built on first use and then reused by childSerializers, deserialize and serialize. Under a
     * race it may be built twice, but only one instance is kept.
     */
    private val itemsSerializer: KSerializer<List<PatchedOrderEditionItem>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ListSerializer(PrintItemPartialOrderDtoV1Serializer)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.order.HomeDeliveryOrderEditionDtoV1", this, 5).apply {
            // Each false marks its key as required. The order of these calls sets the indices that
            // the when branches and the encode calls rely on, so reordering them would swap
            // fields.
            addElement("items", false)
            addElement("paymentToken", false)
            addElement("user", false)
            addElement("coupon", false)
            addElement("shippingInfo", false)
        }

    /**
     * Follows the descriptor's index order. The values of paymentToken, coupon and shippingInfo
     * may be null, although their keys must still be present.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        itemsSerializer,
        String.serializer().nullable,
        UserInfoDtoSerializer,
        String.serializer().nullable,
        PartialOrderShippingInfoDtoSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): HomeDeliveryOrderEditionDtoV1 {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit n marks element n as read; all five give 31.
        var seen = 0
        var items: List<PatchedOrderEditionItem>? = null
        var paymentToken: String? = null
        var user: UserInfoDto? = null
        var coupon: String? = null
        var shippingInfo: PartialOrderShippingInfoDto? = null
        loop@ while (true) {
            // The decoder reports one index for each key it meets, or -1 when the structure ends.
            // Each branch passes the value read so far back in and sets that element's bit.
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> break@loop
                0 -> {
                    items = input.decodeSerializableElement(desc, 0, itemsSerializer, items)
                    seen = seen or 1
                }
                1 -> {
                    paymentToken = input.decodeNullableSerializableElement(desc, 1, String.serializer(), paymentToken)
                    seen = seen or 2
                }
                2 -> {
                    user = input.decodeSerializableElement(desc, 2, UserInfoDtoSerializer, user)
                    seen = seen or 4
                }
                3 -> {
                    coupon = input.decodeNullableSerializableElement(desc, 3, String.serializer(), coupon)
                    seen = seen or 8
                }
                4 -> {
                    shippingInfo = input.decodeNullableSerializableElement(desc, 4, PartialOrderShippingInfoDtoSerializer, shippingInfo)
                    seen = seen or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // For example, a body without coupon leaves seen at 1+2+4+16 = 23. Since 23 and 31 is 23,
        // not 31, decoding fails and names the missing element.
        if ((seen and 31) != 31) throwMissingFieldException(seen, 31, desc)
        // Passing the check means items and user were read by non-nullable serializers, which the
        // !! depend on.
        return HomeDeliveryOrderEditionDtoV1(items!!, paymentToken, user!!, coupon, shippingInfo)
    }

    override fun serialize(encoder: Encoder, value: HomeDeliveryOrderEditionDtoV1) {
        val desc = descriptor
        // Writes all five elements in index order. A null in a nullable element is handed to the
        // encoder as null instead of being skipped here.
        val output = encoder.beginStructure(desc)
        output.encodeSerializableElement(desc, 0, itemsSerializer, value.items)
        output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.paymentToken)
        output.encodeSerializableElement(desc, 2, UserInfoDtoSerializer, value.user)
        output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.coupon)
        output.encodeNullableSerializableElement(desc, 4, PartialOrderShippingInfoDtoSerializer, value.shippingInfo)
        output.endStructure(desc)
    }
}

/*
 * Converts HomeDelivery to and from kotlinx.serialization's element-based format using a
 * four-element descriptor, whose element order fixes the indices that both directions use. To
 * deserialize, the code reads elements in whatever order the decoder gives them into locals and
 * marks each one in a bit mask. After the structure is closed, it checks that all four were
 * present and then builds the object. To serialize, it writes the four elements in index order.
 * The serializers for the two list elements come from HomeDelivery.childSerializers, read through
 * `.value`.
 */
package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object HomeDeliverySerializer : GeneratedSerializer<HomeDelivery> {

    /**
     * Every element is added with the optional flag set to false, so a key that is absent fails
     * the mask check, even for elements whose value may be null.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.order.HomeDelivery", this, 4).apply {
        addElement("supportedPaymentPlatforms", false)
        addElement("items", false)
        addElement("coupon", false)
        addElement("shippingInfo", false)
    }

    /**
     * There is one entry per descriptor index, in the same order. Element 0 wraps the cached list
     * serializer in nullable because supportedPaymentPlatforms may be null, while element 1
     * (items) stays non-null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        (childSerializersCache[0].value as KSerializer<List<String>>).nullable,
        childSerializersCache[1].value,
        String.serializer().nullable,
        PartialOrderShippingInfoDtoSerializer.nullable,
    )
    /**
     * The entries are indexed like the descriptor: entry 0 is for supportedPaymentPlatforms and
     * entry 1 is for items. They are cast to concrete serializer types where they are used.
     */
    private val childSerializersCache = HomeDelivery.childSerializers

    override fun deserialize(decoder: Decoder): HomeDelivery {
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        // Bit i records that element i was decoded. For example, reading only items and coupon
        // gives 2 or 4 = 6.
        var set = 0
        var supportedPaymentPlatforms: List<String>? = null
        var items: List<PrintItemComputationDto>? = null
        var coupon: String? = null
        var shippingInfo: PartialOrderShippingInfoDto? = null

        // The decoder returns element indices in input order and returns -1 when the structure
        // ends, so fields may arrive in any order.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> break@loop
                0 -> {
                    // The current value is passed as the previous value, so a repeated key is
                    // decoded again rather than being rejected here.
                    @Suppress("UNCHECKED_CAST")
                    supportedPaymentPlatforms = input.decodeNullableSerializableElement(desc, 0, childSerializersCache[0].value as KSerializer<List<String>?>, supportedPaymentPlatforms)
                    set = set or 1
                }
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    items = input.decodeSerializableElement(desc, 1, childSerializersCache[1].value as KSerializer<List<PrintItemComputationDto>>, items)
                    set = set or 2
                }
                2 -> {
                    coupon = input.decodeNullableSerializableElement(desc, 2, String.serializer(), coupon)
                    set = set or 4
                }
                3 -> {
                    shippingInfo = input.decodeNullableSerializableElement(desc, 3, PartialOrderShippingInfoDtoSerializer, shippingInfo)
                    set = set or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the presence check, so a missing-field error is raised
        // only after all input for this object has been read.
        input.endStructure(desc)
        // every element is required
        if ((set and 15) != 15) throwMissingFieldException(set, 15, desc)
        // items!! cannot fail here: bit 2 is set only after the non-null list serializer has
        // returned. An input without coupon gives set = 11, and 11 and 15 is not 15, so it throws
        // first.
        return HomeDelivery(supportedPaymentPlatforms, items!!, coupon, shippingInfo)
    }

    /**
     * Writes all four elements in descriptor order. Null values go through the nullable encode
     * calls, so keys are written even when their value is null.
     */
    override fun serialize(encoder: Encoder, value: HomeDelivery) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        run {
            @Suppress("UNCHECKED_CAST")
            output.encodeNullableSerializableElement(desc, 0, childSerializersCache[0].value as KSerializer<List<String>?>, value.supportedPaymentPlatforms)
        }
        run {
            @Suppress("UNCHECKED_CAST")
            output.encodeSerializableElement(desc, 1, childSerializersCache[1].value as KSerializer<List<PrintItemComputationDto>>, value.items)
        }
        output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.coupon)
        output.encodeNullableSerializableElement(desc, 3, PartialOrderShippingInfoDtoSerializer, value.shippingInfo)
        output.endStructure(desc)
    }

}

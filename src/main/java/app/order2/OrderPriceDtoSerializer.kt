/*
 * Converts OrderPriceDto to and from any kotlinx.serialization format, field by field. The
 * descriptor fixes ten named elements in a set order, and deserialize, serialize and
 * childSerializers all address fields by that index. Decoding accepts keys in whatever order the
 * decoder yields them and records each one seen as a bit in a mask. It builds the object only once
 * all ten bits are set. The currency, prepaid-type and tax-list serializers are looked up lazily
 * and shared by the three methods.
 */
package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
internal object OrderPriceDtoSerializer : GeneratedSerializer<OrderPriceDto> {

    /**
     * Looked up on first use rather than when the object is initialised. PUBLICATION mode lets
     * concurrent first calls each run the lookup without locking, and one result is kept.
     */
    private val currencySerializer: KSerializer<Currency2> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        serializer<Currency2>()
    }
    private val prepaidTypeSerializer: KSerializer<PrepaidType> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        serializer<PrepaidType>()
    }
    /**
     * Serializer for the whole list, so element 9 is decoded as one nested collection.
     */
    private val taxDetailsSerializer: KSerializer<List<TaxDetailDto>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        serializer<List<TaxDetailDto>>()
    }

    /**
     * Every element is registered as not optional, so each of the ten keys must appear in the
     * input even where the property type is nullable. Index n in the other methods is the nth
     * addElement here.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quarera.api.client.order.OrderPriceDto", this, 10
    ).apply {
        addElement("currency", false)
        addElement("rawTotal", false)
        addElement("total", false)
        addElement("discountedTotal", false)
        addElement("prepaidTotal", false)
        addElement("remainingTotal", false)
        addElement("prepaidType", false)
        addElement("shippingAmount", false)
        addElement("taxAmount", false)
        addElement("taxDetails", false)
    }

    /**
     * One serializer per element, in descriptor order. The nullable wrappers at indexes 3, 4 and 7
     * let discountedTotal, prepaidTotal and shippingAmount hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val doubleSerializer = Double.serializer()
        return arrayOf(
            currencySerializer,
            doubleSerializer,
            doubleSerializer,
            doubleSerializer.nullable,
            doubleSerializer.nullable,
            doubleSerializer,
            prepaidTypeSerializer,
            doubleSerializer.nullable,
            doubleSerializer,
            taxDetailsSerializer
        )
    }

    override fun deserialize(decoder: Decoder): OrderPriceDto {
        val composite = decoder.beginStructure(descriptor)
        var currency: Currency2? = null
        // The doubles start at 0.0 only as placeholders; the mask check below rejects input where
        // any of them was never read.
        var rawTotal = 0.0
        var total = 0.0
        var discountedTotal: Double? = null
        var prepaidTotal: Double? = null
        var remainingTotal = 0.0
        var prepaidType: PrepaidType? = null
        var shippingAmount: Double? = null
        var taxAmount = 0.0
        var taxDetails: List<TaxDetailDto>? = null
        // Bit n is set when element n is decoded, so a complete read gives ten set bits, 0x3ff.
        var mask = 0
        var reading = true
        while (reading) {
            // Any index outside 0..9 throws UnknownFieldException; the loop ends only on
            // DECODE_DONE.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    currency = composite.decodeSerializableElement(descriptor, 0, currencySerializer, currency)
                    mask = mask or 1
                }
                1 -> {
                    rawTotal = composite.decodeDoubleElement(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    total = composite.decodeDoubleElement(descriptor, 2)
                    mask = mask or 4
                }
                3 -> {
                    // An explicit null still sets bit 3, so null counts as present, while an
                    // absent key leaves the bit clear.
                    discountedTotal = composite.decodeNullableSerializableElement(descriptor, 3, Double.serializer(), discountedTotal)
                    mask = mask or 0x8
                }
                4 -> {
                    prepaidTotal = composite.decodeNullableSerializableElement(descriptor, 4, Double.serializer(), prepaidTotal)
                    mask = mask or 0x10
                }
                5 -> {
                    remainingTotal = composite.decodeDoubleElement(descriptor, 5)
                    mask = mask or 0x20
                }
                6 -> {
                    prepaidType = composite.decodeSerializableElement(descriptor, 6, prepaidTypeSerializer, prepaidType)
                    mask = mask or 0x40
                }
                7 -> {
                    shippingAmount = composite.decodeNullableSerializableElement(descriptor, 7, Double.serializer(), shippingAmount)
                    mask = mask or 0x80
                }
                8 -> {
                    taxAmount = composite.decodeDoubleElement(descriptor, 8)
                    mask = mask or 0x100
                }
                9 -> {
                    taxDetails = composite.decodeSerializableElement(descriptor, 9, taxDetailsSerializer, taxDetails)
                    mask = mask or 0x200
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: input without taxDetails yields mask 0x1ff. Since 0x1ff and 0x3ff is 0x1ff
        // rather than 0x3ff, throwMissingFieldException reports taxDetails from the cleared bit.
        if ((mask and 0x3ff) != 0x3ff) {
            throwMissingFieldException(mask, 0x3ff, descriptor)
        }
        // Reached only with all bits set, so currency, prepaidType and taxDetails were each
        // assigned before the !! runs.
        return OrderPriceDto(
            currency!!,
            rawTotal,
            total,
            discountedTotal,
            prepaidTotal,
            remainingTotal,
            prepaidType!!,
            shippingAmount,
            taxAmount,
            taxDetails!!
        )
    }

    /**
     * Writes all ten elements in index order. The three nullable doubles go through
     * encodeNullableSerializableElement, so a null is handed to the encoder rather than skipped
     * here.
     */
    override fun serialize(encoder: Encoder, value: OrderPriceDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, currencySerializer, value.currency)
        composite.encodeDoubleElement(descriptor, 1, value.rawTotal)
        composite.encodeDoubleElement(descriptor, 2, value.total)
        val doubleSerializer = Double.serializer()
        composite.encodeNullableSerializableElement(descriptor, 3, doubleSerializer, value.discountedTotal)
        composite.encodeNullableSerializableElement(descriptor, 4, doubleSerializer, value.prepaidTotal)
        composite.encodeDoubleElement(descriptor, 5, value.remainingTotal)
        composite.encodeSerializableElement(descriptor, 6, prepaidTypeSerializer, value.prepaidType)
        composite.encodeNullableSerializableElement(descriptor, 7, doubleSerializer, value.shippingAmount)
        composite.encodeDoubleElement(descriptor, 8, value.taxAmount)
        composite.encodeSerializableElement(descriptor, 9, taxDetailsSerializer, value.taxDetails)
        composite.endStructure(descriptor)
    }
}

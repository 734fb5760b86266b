/*
 * Converts PrintItemPartialOrderDtoV1 to and from a seven-element structure. Product version,
 * pages and metadata use serializers from the PrintItemPartialOrderDtoV1.serializers table at
 * slots 0, 3 and 6, while the strings and the quantity use built-in serializers. Decoding accepts
 * elements in any order and records each one in a presence mask. It then passes that mask with the
 * values to the PrintItemPartialOrderDtoV1 constructor instead of checking for missing elements
 * here. Encoding writes all seven elements in index order.
 */
@file:OptIn(InternalSerializationApi::class)
// PluginGeneratedSerialDescriptor and the primitive serializers are internal to kotlinx.serialization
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

object PrintItemPartialOrderDtoV1Serializer : GeneratedSerializer<PrintItemPartialOrderDtoV1> {
    /**
     * All seven elements are marked non-optional. The indices fixed here, from 0 for
     * productVersion to 6 for metadata, are the ones every method below uses.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.order.PrintItemPartialOrderDtoV1", PrintItemPartialOrderDtoV1Serializer, 7).apply {
            addElement("productVersion", false)
            addElement("productId", false)
            addElement("quantity", false)
            addElement("pages", false)
            addElement("designId", false)
            addElement("productPageId", false)
            addElement("metadata", false)
        }

    /**
     * Slot 6 is wrapped in nullable because metadata may be null, while slots 0 and 3 are used as
     * they stand. The !! asserts that each table slot is populated.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val printItemPartialOrderDtoV1Companion = PrintItemPartialOrderDtoV1.serializers
        return arrayOf(
            printItemPartialOrderDtoV1Companion[0]!!.value,
            StringSerializer,
            IntSerializer,
            printItemPartialOrderDtoV1Companion[3]!!.value,
            StringSerializer.nullable,
            StringSerializer.nullable,
            (printItemPartialOrderDtoV1Companion[6]!!.value as KSerializer<Any>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): PrintItemPartialOrderDtoV1 {
        val serialDescriptor: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        val printItemPartialOrderDtoV1Serializers = PrintItemPartialOrderDtoV1.serializers
        // Bit n is set once element n has been decoded
        var seen = 0
        // quantity is a primitive Int starting at 0, so a missing quantity shows only as an unset
        // mask value 4 in seen.
        var quantity = 0
        var productVersion: ProductFlowVersion? = null
        var productId: String? = null
        var pages: List<*>? = null
        var designId: String? = null
        var productPageId: String? = null
        var metadata: Map<*, *>? = null
        var decoding = 1

        while (decoding != 0) {
            val index = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> decoding = 0
                0 -> {
                    // productVersion is decoded with the non-nullable call, unlike designId,
                    // productPageId and metadata, which use the nullable one.
                    productVersion = composite.decodeSerializableElement(serialDescriptor, 0, printItemPartialOrderDtoV1Serializers[0]!!.value, productVersion) as ProductFlowVersion?
                    seen = seen or 1
                }
                1 -> {
                    productId = composite.decodeStringElement(serialDescriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    quantity = composite.decodeIntElement(serialDescriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    // The slot 3 serializer produces the pages list, which is held here only as
                    // List<*>.
                    pages = composite.decodeSerializableElement(serialDescriptor, 3, printItemPartialOrderDtoV1Serializers[3]!!.value, pages) as List<*>?
                    seen = seen or 8
                }
                4 -> {
                    designId = composite.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer, designId)
                    seen = seen or 16
                }
                5 -> {
                    productPageId = composite.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer, productPageId)
                    seen = seen or 32
                }
                6 -> {
                    // decodeNullableSerializableElement handles an explicit null itself, so the
                    // raw slot 6 serializer is passed without the nullable wrapper that
                    // childSerializers adds.
                    metadata = composite.decodeNullableSerializableElement(serialDescriptor, 6, printItemPartialOrderDtoV1Serializers[6]!!.value, metadata) as Map<*, *>?
                    seen = seen or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(serialDescriptor)
        // seen is passed first so the constructor receives which of the seven elements appeared. A
        // complete input gives 127, and one without metadata gives 63.
        return PrintItemPartialOrderDtoV1(seen, productVersion, productId, quantity, pages, designId, productPageId, metadata)
    }

    /**
     * Every element is written in the descriptor's index order, including designId, productPageId
     * and metadata when they are null.
     */
    override fun serialize(encoder: Encoder, value: PrintItemPartialOrderDtoV1) {

        val serialDescriptor = descriptor
        val output = encoder.beginStructure(serialDescriptor)
        var printItemPartialOrderDtoV1Serializers = PrintItemPartialOrderDtoV1.serializers
        // Table serializers are cast to KSerializer<Any?> so the property values can be passed
        // through them without a type check.
        output.encodeSerializableElement(serialDescriptor, 0, printItemPartialOrderDtoV1Serializers[0]!!.value as KSerializer<Any?>, value.productVersion)
        output.encodeStringElement(serialDescriptor, 1, value.productId)
        output.encodeIntElement(serialDescriptor, 2, value.quantity)
        output.encodeSerializableElement(serialDescriptor, 3, printItemPartialOrderDtoV1Serializers[3]!!.value as KSerializer<Any?>, value.pages)
        output.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer, value.designId)
        output.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer, value.productPageId)
        output.encodeNullableSerializableElement(serialDescriptor, 6, printItemPartialOrderDtoV1Serializers[6]!!.value as KSerializer<Any?>, value.metadata)
        output.endStructure(serialDescriptor)
    }
}

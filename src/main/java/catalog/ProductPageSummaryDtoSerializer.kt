/*
 * Encodes and decodes ProductPageSummaryDto as six required elements: three strings, an Int rank
 * and two lists. The list serializers are read from ProductPageSummaryDto.serializers at indices 4
 * and 5. deserialize gathers elements in any order, tracks each in a bit mask, and builds the
 * summary only when all six have arrived.
 */
@file:OptIn(InternalSerializationApi::class)

package catalog

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ProductPageSummaryDtoSerializer : GeneratedSerializer<ProductPageSummaryDto> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.catalog.ProductPageSummaryDto", ProductPageSummaryDtoSerializer, 6).apply {
            addElement("id", false)
            addElement("name", false)
            addElement("previewUrl", false)
            addElement("rank", false)
            addElement("tags", false)
            addElement("products", false)
        }

    override fun serialize(encoder: Encoder, value: ProductPageSummaryDto) {
        val b = encoder.beginStructure(descriptor)
        // Only s[4] and s[5] are read here; they must be non-null or the assertion throws.
        val s = ProductPageSummaryDto.serializers
        b.encodeStringElement(descriptor, 0, value.id)
        b.encodeStringElement(descriptor, 1, value.name)
        b.encodeStringElement(descriptor, 2, value.previewUrl)
        b.encodeIntElement(descriptor, 3, value.rank)
        b.encodeSerializableElement(descriptor, 4, (s[4]!!.value as KSerializer<Any?>), value.tags)
        b.encodeSerializableElement(descriptor, 5, (s[5]!!.value as KSerializer<Any?>), value.products)
        b.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ProductPageSummaryDto {
        val d = decoder.beginStructure(descriptor)
        val s = ProductPageSummaryDto.serializers
        var id: String? = null
        var name: String? = null
        var previewUrl: String? = null
        // rank starts at 0 only because an Int local needs a value; its mask bit, not this
        // default, decides whether it was present.
        var rank: Int = 0
        var tags: List<Any?>? = null
        var products: List<Any?>? = null
        var mask: Int = 0
        var cont: Boolean = true
        while (cont) {
            val index = d.decodeElementIndex(descriptor)
            when (index) {
                -1 -> cont = false
                0 -> { id = d.decodeStringElement(descriptor, 0); mask = mask or (1 shl 0) }
                1 -> { name = d.decodeStringElement(descriptor, 1); mask = mask or (1 shl 1) }
                2 -> { previewUrl = d.decodeStringElement(descriptor, 2); mask = mask or (1 shl 2) }
                3 -> { rank = d.decodeIntElement(descriptor, 3); mask = mask or (1 shl 3) }
                // The lists are held as List<Any?> because the serializers are fetched untyped;
                // the earlier value is passed in as the old value.
                4 -> { tags = (d.decodeSerializableElement(descriptor, 4, (s[4]!!.value as KSerializer<Any?>), tags) as List<Any?>); mask = mask or (1 shl 4) }
                5 -> { products = (d.decodeSerializableElement(descriptor, 5, (s[5]!!.value as KSerializer<Any?>), products) as List<Any?>); mask = mask or (1 shl 5) }
                else -> throw UnknownFieldException(index)
            }
        }
        d.endStructure(descriptor)
        // Every element is required
        if ((mask and 0x3f) != 0x3f) throwMissingFieldException(mask, 0x3f, descriptor)
        // The casts to List<String> are unchecked, so they depend on the serializers at indices 4
        // and 5 producing string lists. With six elements the full mask is 0x3f, 63; a missing
        // rank leaves 0x37, 55, which throws before this line.
        return ProductPageSummaryDto(id = id!!, name = name!!, previewUrl = previewUrl!!, rank = rank, tags = tags!! as List<String>, products = products!! as List<String>)
    }

    /**
     * Serializers are listed in descriptor index order, with Int.serializer() for rank at index 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val s = ProductPageSummaryDto.serializers
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            s[4]!!.value,
            s[5]!!.value)
    }
}

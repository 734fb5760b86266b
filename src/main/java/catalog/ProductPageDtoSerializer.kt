/*
 * Encodes and decodes ProductPageDto as a nine-element structure. serialize writes the strings
 * directly, licenseLegalLines through a nullable string serializer, and the four lists through
 * serializers from ProductPageDto.fieldSerializers. deserialize collects elements in whatever
 * order the decoder yields them, sets one mask bit per element index, and constructs the page only
 * after all nine bits are set. The descriptor, that array, both methods and childSerializers share
 * one element order, so a new property must go at the same index in each.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package catalog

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
import kotlinx.serialization.internal.throwMissingFieldException

object ProductPageDtoSerializer : GeneratedSerializer<ProductPageDto> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.catalog.ProductPageDto", ProductPageDtoSerializer, 9).apply {
            addElement("id", false)
            addElement("categoryId", false)
            addElement("name", false)
            addElement("description", false)
            // licenseLegalLines is declared non-optional like the rest, so it must be present when
            // decoding even though its value may be null.
            addElement("licenseLegalLines", false)
            addElement("media", false)
            addElement("productsWithFormat", false)
            addElement("tags", false)
            addElement("designs", false)
        }

    override fun serialize(encoder: Encoder, value: ProductPageDto) {
        val b = encoder.beginStructure(descriptor)
        val s = ProductPageDto.fieldSerializers
        b.encodeStringElement(descriptor, 0, value.id)
        b.encodeStringElement(descriptor, 1, value.categoryId)
        b.encodeStringElement(descriptor, 2, value.name)
        b.encodeStringElement(descriptor, 3, value.description)
        b.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.licenseLegalLines)
        // Only indices 5 to 8 are read from s, since entries 0 to 4 are null and would fail the
        // non-null assertion.
        b.encodeSerializableElement(descriptor, 5, (s[5]!!.value as KSerializer<Any?>), value.media)
        b.encodeSerializableElement(descriptor, 6, (s[6]!!.value as KSerializer<Any?>), value.productsWithFormat)
        b.encodeSerializableElement(descriptor, 7, (s[7]!!.value as KSerializer<Any?>), value.tags)
        b.encodeSerializableElement(descriptor, 8, (s[8]!!.value as KSerializer<Any?>), value.designs)
        b.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ProductPageDto {
        val d = decoder.beginStructure(descriptor)
        val s = ProductPageDto.fieldSerializers
        var id: String? = null
        var categoryId: String? = null
        var name: String? = null
        var description: String? = null
        var licenseLegalLines: String? = null
        var media: List<MediaDto>? = null
        var productsWithFormat: List<ProductWithFormatDto>? = null
        var tags: List<CatalogTagDto>? = null
        var designs: List<DesignDto>? = null
        var mask: Int = 0
        var cont: Boolean = true
        while (cont) {
            // A returned -1 ends the loop. Indices 0 to 8 each fill one local and set bit 1 shl
            // index, and any other index throws UnknownFieldException.
            val index = d.decodeElementIndex(descriptor)
            when (index) {
                -1 -> cont = false
                0 -> { id = d.decodeStringElement(descriptor, 0); mask = mask or (1 shl 0) }
                1 -> { categoryId = d.decodeStringElement(descriptor, 1); mask = mask or (1 shl 1) }
                2 -> { name = d.decodeStringElement(descriptor, 2); mask = mask or (1 shl 2) }
                3 -> { description = d.decodeStringElement(descriptor, 3); mask = mask or (1 shl 3) }
                // A decoded null still sets bit 4, so an explicit null satisfies the required
                // check while an absent element does not.
                4 -> { licenseLegalLines = d.decodeNullableSerializableElement(descriptor, 4, String.serializer(), licenseLegalLines); mask = mask or (1 shl 4) }
                // The current list is passed as the old value to decodeSerializableElement, and
                // the result is cast back from Any? to the element's list type.
                5 -> { media = (d.decodeSerializableElement(descriptor, 5, (s[5]!!.value as KSerializer<Any?>), media) as List<MediaDto>); mask = mask or (1 shl 5) }
                6 -> { productsWithFormat = (d.decodeSerializableElement(descriptor, 6, (s[6]!!.value as KSerializer<Any?>), productsWithFormat) as List<ProductWithFormatDto>); mask = mask or (1 shl 6) }
                7 -> { tags = (d.decodeSerializableElement(descriptor, 7, (s[7]!!.value as KSerializer<Any?>), tags) as List<CatalogTagDto>); mask = mask or (1 shl 7) }
                8 -> { designs = (d.decodeSerializableElement(descriptor, 8, (s[8]!!.value as KSerializer<Any?>), designs) as List<DesignDto>); mask = mask or (1 shl 8) }
                else -> throw UnknownFieldException(index)
            }
        }
        d.endStructure(descriptor)
        // Every element is required
        if ((mask and 0x1ff) != 0x1ff) throwMissingFieldException(mask, 0x1ff, descriptor)
        // The non-null assertions hold because the mask check throws first. Nine elements give a
        // full mask of 0x1ff, 511, and with only designs missing the mask is 0xff, 255.
        // licenseLegalLines alone is passed without an assertion.
        return ProductPageDto(id = id!!, categoryId = categoryId!!, name = name!!, description = description!!, licenseLegalLines = licenseLegalLines, media = media!!, productsWithFormat = productsWithFormat!!, tags = tags!!, designs = designs!!)
    }

    /**
     * Returns the same serializers in index order, with the string at index 4 wrapped as nullable
     * to match licenseLegalLines.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val s = ProductPageDto.fieldSerializers
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            s[5]!!.value,
            s[6]!!.value,
            s[7]!!.value,
            s[8]!!.value)
    }
}

/*
 * Encodes and decodes CatalogTagDto as a four-element structure. serialize writes the elements in
 * index order. deserialize accepts them in whatever order the decoder reports, records each one in
 * a bit mask, and builds the object only once all four are seen. The type serializer comes from
 * CatalogTagDto.fieldSerializers at index 2, so the descriptor indices, that array and
 * childSerializers must stay aligned.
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

object CatalogTagDtoSerializer : GeneratedSerializer<CatalogTagDto> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.catalog.CatalogTagDto", CatalogTagDtoSerializer, 4).apply {
            addElement("id", false)
            addElement("label", false)
            addElement("type", false)
            addElement("group", false)
        }

    override fun serialize(encoder: Encoder, value: CatalogTagDto) {
        val b = encoder.beginStructure(descriptor)
        val s = CatalogTagDto.fieldSerializers
        b.encodeStringElement(descriptor, 0, value.id)
        b.encodeStringElement(descriptor, 1, value.label)
        // The cast drops the element type so the lazily built serializer can accept value.type;
        // reading s[2].value creates that serializer on first use.
        b.encodeSerializableElement(descriptor, 2, (s[2]!!.value as KSerializer<Any?>), value.type)
        b.encodeStringElement(descriptor, 3, value.group)
        b.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CatalogTagDto {
        val d = decoder.beginStructure(descriptor)
        val s = CatalogTagDto.fieldSerializers
        var id: String? = null
        var label: String? = null
        var type: CatalogTagType? = null
        var group: String? = null
        var mask: Int = 0
        var cont: Boolean = true
        while (cont) {
            // A returned -1 marks the end of the structure; any index outside 0..3 raises
            // UnknownFieldException.
            val index = d.decodeElementIndex(descriptor)
            when (index) {
                -1 -> cont = false
                0 -> { id = d.decodeStringElement(descriptor, 0); mask = mask or (1 shl 0) }
                1 -> { label = d.decodeStringElement(descriptor, 1); mask = mask or (1 shl 1) }
                // The previous type is passed as the old value; a repeated element overwrites it
                // and sets the same bit again.
                2 -> { type = (d.decodeSerializableElement(descriptor, 2, (s[2]!!.value as KSerializer<Any?>), type) as CatalogTagType); mask = mask or (1 shl 2) }
                3 -> { group = d.decodeStringElement(descriptor, 3); mask = mask or (1 shl 3) }
                else -> throw UnknownFieldException(index)
            }
        }
        d.endStructure(descriptor)
        // Every element is required
        if ((mask and 0xf) != 0xf) throwMissingFieldException(mask, 0xf, descriptor)
        // The non-null assertions hold because the mask check throws first; for example, with
        // group absent the mask is 0b0111 rather than 0xf.
        return CatalogTagDto(id = id!!, label = label!!, type = type!!, group = group!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val s = CatalogTagDto.fieldSerializers
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            String.serializer(),
            s[2]!!.value,
            String.serializer())
    }
}

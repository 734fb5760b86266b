/*
 * Reads and writes a font style as two strings and a nested specs object. deserialize collects
 * each element into a nullable local as it arrives, in any order. After the structure closes, it
 * either names every absent key in a MissingFieldException or builds the FontStyleDto. serialize
 * writes the three elements in index order, and specs goes through FontStyleSpecsDtoSerializer
 * both ways.
 */
package app.style

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The serializer of [FontStyleDto] (FontStyleDtoCompanion's), written from the class as the plugin would: the keys
 * `name`, `url` and `specs` (through [FontStyleSpecsDtoSerializer]), all required.
 */
@OptIn(InternalSerializationApi::class)
object FontStyleDtoSerializer : GeneratedSerializer<FontStyleDto> {
    /**
     * The indexes follow the element order: name 0, url 1, specs 2.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.quarera.api.client.editorCapabilities.FontStyleDto") {
            element("name", String.serializer().descriptor)
            element("url", String.serializer().descriptor)
            element("specs", FontStyleSpecsDtoSerializer.descriptor)
        }

    /**
     * This order has to match the descriptor's element indexes.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), FontStyleSpecsDtoSerializer)

    override fun deserialize(decoder: Decoder): FontStyleDto {
        val input = decoder.beginStructure(descriptor)
        var name: String? = null
        var url: String? = null
        var specs: FontStyleSpecsDto? = null
        while (true) {
            // A key that appears twice simply overwrites the earlier string.
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> name = input.decodeStringElement(descriptor, 0)
                1 -> url = input.decodeStringElement(descriptor, 1)
                // Any specs already read is passed in as the previous value; the first time it is
                // null.
                2 -> specs = input.decodeSerializableElement(descriptor, 2, FontStyleSpecsDtoSerializer, specs)
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // A null local means its key never came, and the check runs only after endStructure.
        if (name == null || url == null || specs == null) {
            // For example, input holding only name throws with the missing list ["url", "specs"]
            // and the descriptor's serial name.
            throw MissingFieldException(listOf("name" to name, "url" to url, "specs" to specs).filter { it.second == null }.map { it.first }, descriptor.serialName)
        }
        // The null check smart-casts the locals, so they go straight into the non-null
        // constructor.
        return FontStyleDto(name, url, specs)
    }

    override fun serialize(encoder: Encoder, value: FontStyleDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.name)
        output.encodeStringElement(descriptor, 1, value.url)
        // specs is written through the same serializer that reads it, keeping the nested format
        // symmetric.
        output.encodeSerializableElement(descriptor, 2, FontStyleSpecsDtoSerializer, value.specs)
        output.endStructure(descriptor)
    }
}

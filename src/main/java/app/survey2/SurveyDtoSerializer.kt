/*
 * Converts SurveyDto to and from a two-element structure through kotlinx.serialization's composite
 * encoder and decoder. serialize writes id as a string at index 0 and html as a nullable string at
 * index 1. deserialize reads elements in whatever order the decoder reports them and records each
 * index it sees as a bit. It hands that mask to SurveyDto's seenFields constructor, which rejects
 * the result unless both bits are set. The element order in the descriptor fixes the indices used
 * by serialize, deserialize and childSerializers.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.survey2

import kotlinx.serialization.internal.GeneratedSerializer as DtoSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as GeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.UnknownFieldException

object SurveyDtoSerializer : DtoSerializer<SurveyDto> {
    override val descriptor: SerialDescriptor = GeneratedSerialDescriptor("com.quarera.api.client.survey.SurveyDto", this, 2)
        .apply {
            addElement("id", false)
            // Marked non-optional, and SurveyDto's constructor requires mask 3, so the html key
            // must be present even though its value may be null; input with only id yields mask 1,
            // and 1 and 3 is not 3.
            addElement("html", false)
        }
    override fun serialize(encoder: Encoder, `value`: SurveyDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.html)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SurveyDto {
        var bitMask0 = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var html: String? = null
        while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                - 1 -> break
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // The current html is passed as the previous value, so a repeated key is
                    // decoded over it while its bit stays set.
                    html = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, html)
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return SurveyDto(bitMask0, id, html)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer.nullable)
    }
}

/*
 * Converts SurveysDto to and from a one-element structure. Its only element, surveys, is a list
 * encoded with the ArrayListSerializer of SurveyDtoSerializer taken from
 * SurveysDto.lazySerializers. deserialize loops until the decoder reports no more elements and
 * sets bit 1 when surveys is read. It passes the mask to SurveysDto's seenFields constructor, so
 * input without a surveys key fails there instead of producing a null list.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.survey2

import kotlinx.serialization.internal.GeneratedSerializer as DtoSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as GeneratedSerialDescriptor
import app.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.UnknownFieldException

object SurveysDtoSerializer : DtoSerializer<SurveysDto> {
    override val descriptor: SerialDescriptor = GeneratedSerialDescriptor("com.quarera.api.client.survey.SurveysDto", this, 1).apply {
        addElement("surveys", false)
    }
    override fun serialize(encoder: Encoder, `value`: SurveysDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, SurveysDto.lazySerializers[0].value, value.surveys)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SurveysDto {
        var bitMask0 = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        val localsurveys = SurveysDto.lazySerializers
        var surveys: List<SurveyDto>? = null
        while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                - 1 -> break
                0 -> {
                    // The list decoded so far, null the first time, is passed as the previous
                    // value to the list serializer.
                    surveys = compositeDecoder.decodeSerializableElement(descriptor, 0, localsurveys[0].value, surveys)
                    bitMask0 = bitMask0 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return SurveysDto(bitMask0, surveys)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SurveysDto.lazySerializers[0].value)
}

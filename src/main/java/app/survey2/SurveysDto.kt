/*
 * Holds the list of surveys decoded from a response body. Its seenFields constructor fails unless
 * bit 1 is set, and its companion holds a lazily built list serializer that SurveysDtoSerializer
 * shares.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.survey2

import kotlinx.serialization.internal.ArrayListSerializer
import app.dispatch.throwMissingFields
import app.serialization.KSerializer
import app.serialization.Serializable2

@Serializable2
data class SurveysDto(val surveys: List<SurveyDto>) {
    // Used by the serializer; each bit of seenFields marks a decoded property.
    constructor(seenFields: Int, surveys: List<SurveyDto>?) : this(
        kotlin.run {
            if (1 != (seenFields and 1)) {
                throwMissingFields(seenFields, 1, SurveysDtoSerializer.descriptor)
            }
            surveys as List<SurveyDto>
        }
    )

    companion object {
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<List<SurveyDto>>>> = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) {
                      ArrayListSerializer(SurveyDtoSerializer)
                   })

    }
}

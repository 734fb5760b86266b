package app.survey2

import app.dispatch.throwMissingFields
import app.serialization.Serializable2

@Serializable2
data class SurveyDto(val id: String, val html: String?) {
    // Used by the serializer; each bit of seenFields marks a decoded property.
    constructor(seenFields: Int, id: String?, html: String?) : this(
        kotlin.run {
            // Mask 3 requires both id and html, so id was decoded before the cast below.
            if (3 != (seenFields and 3)) {
                throwMissingFields(seenFields, 3, SurveyDtoSerializer.descriptor)
            }
            id as String
        },
        html
    )

    companion object {}
}

/*
 * Converts ABFeaturesDto to and from JSON by building and reading JsonElements by hand. serialize
 * turns each feature into an object with its id and a nested variant object holding only the
 * variant's id. deserialize reads that shape back, keeping the array's order. Both cast to the
 * JSON encoder or decoder, so any non-JSON format fails with ClassCastException.
 */
package api.feature

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The JSON of [ABFeaturesDto] (no serialization plugin runs in this build): `{"features": [{"id", "variant":
 * {"id"}}]}`, as [ABFeatureDto] and [VariantDto] name their fields.
 */
object ABFeaturesDtoSerializer : KSerializer<ABFeaturesDto> {
    /**
     * The descriptor declares only the features element; the nested shape exists only in the
     * hand-written code below.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quarera.api.client.abFeature.ABFeaturesDto") {
        element("features", JsonArray.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: ABFeaturesDto) {
        (encoder as JsonEncoder).encodeJsonElement(buildJsonObject {
            put("features", JsonArray(value.features.map { feature ->
                buildJsonObject {
                    put("id", JsonPrimitive(feature.id))
                    put("variant", buildJsonObject { put("id", JsonPrimitive(feature.variant.id)) })
                }
            }))
        })
    }

    override fun deserialize(decoder: Decoder): ABFeaturesDto {
        // getValue throws when features is missing, and jsonObject or jsonArray throws on the
        // wrong JSON type, so a malformed body fails instead of giving an empty list.
        val features = (decoder as JsonDecoder).decodeJsonElement().jsonObject.getValue("features").jsonArray
        return ABFeaturesDto(features.map { element ->
            val feature = element.jsonObject
            // For example, {"id":"a","variant":{"id":"b"}} becomes ABFeatureDto("a",
            // VariantDto("b")), and any other keys are ignored.
            ABFeatureDto(
                feature.getValue("id").jsonPrimitive.content,
                VariantDto(feature.getValue("variant").jsonObject.getValue("id").jsonPrimitive.content),
            )
        })
    }
}

/*
 * Turns LogsDto into a JSON tree and back by hand: each LogDto becomes one object in the "logs"
 * array, and decoding rebuilds each LogDto from those keys. Both directions cast to the Json
 * format's encoder or decoder, so they only work under kotlinx Json. Any other format fails with a
 * ClassCastException.
 */
package log.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.intOrNull

/**
 * The JSON of [LogsDto] (no serialization plugin runs in this build): `{"logs": [{"event", "timestamp", "version",
 * "value"}]}`, the field names of [LogDto].
 */
object LogsDtoSerializer : KSerializer<LogsDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quarera.api.client.log.LogsDto") {
        element("logs", JsonArray.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: LogsDto) {
        (encoder as JsonEncoder).encodeJsonElement(buildJsonObject {
            put("logs", JsonArray(value.logs.map { log ->
                buildJsonObject {
                    put("event", JsonPrimitive(log.event))
                    put("timestamp", JsonPrimitive(log.timestamp))
                    // A null version is written as an explicit JSON null rather than left out, so
                    // every log object carries all four keys.
                    put("version", log.version?.let { JsonPrimitive(it) } ?: JsonNull)
                    // The value is already a JsonElement and is embedded as it stands, not
                    // re-encoded.
                    put("value", log.value)
                }
            }))
        })
    }

    override fun deserialize(decoder: Decoder): LogsDto {
        // If "logs" is missing, getValue throws NoSuchElementException. If it is not an array,
        // jsonArray throws IllegalArgumentException.
        val logs = (decoder as JsonDecoder).decodeJsonElement().jsonObject.getValue("logs").jsonArray
        return LogsDto(logs.map { element ->
            val log = element.jsonObject
            // A missing event or timestamp throws. The version becomes null when it is absent,
            // JSON null or not an integer (2.5 gives null), and a missing value becomes JsonNull.
            LogDto(
                log.getValue("event").jsonPrimitive.content,
                log.getValue("timestamp").jsonPrimitive.long,
                log["version"]?.jsonPrimitive?.intOrNull,
                log["value"] ?: JsonNull,
            )
        })
    }
}

/*
 * Turns a crash session's device info and last events into one JSON object and back, building and
 * reading the JsonElements by hand. Both directions cast the encoder or decoder to its Json
 * counterpart, so this serializer works only with the Json format, and it borrows JsonObject's
 * descriptor to match. Enums are stored by name and times as numbers. Reading rebuilds each
 * LogEvent through its primary constructor, so value comes back exactly as it was written.
 */
package app.telemetry.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

/** A session's last events, stored as JSON when the app crashes and sent on the next start. */
class SessionEvents(val session: DeviceInfo, val lastEvents: List<LogEvent>) {
    companion object {
        /**
         * Exposes the hand-written serializer for callers to pass to Json when they store or read
         * a session.
         */
        fun serializer(): KSerializer<SessionEvents> = SessionEventsSerializer
    }
}

/** JSON form of SessionEvents: {"session":{...},"lastEvents":[{...}]}. */
private object SessionEventsSerializer : KSerializer<SessionEvents> {
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun serialize(encoder: Encoder, value: SessionEvents) {
        (encoder as JsonEncoder).encodeJsonElement(buildJsonObject {
            put("session", buildJsonObject {
                put("refreshRate", value.session.refreshRate)
                put("id", value.session.id)
                put("version", value.session.version)
            })
            put("lastEvents", buildJsonArray {
                value.lastEvents.forEach { event ->
                    add(buildJsonObject {
                        put("id", event.id)
                        // Enums are written by name, so EventLevel.WARN becomes "WARN" and valueOf
                        // reads it back below; renaming a constant breaks events that are already
                        // stored.
                        put("source", event.source.name)
                        put("level", event.level.name)
                        put("threadName", event.threadName)
                        put("value", event.value)
                        put("time", event.time)
                    })
                }
            })
        })
    }

    override fun deserialize(decoder: Decoder): SessionEvents {
        // A missing key makes getValue throw NoSuchElementException, so stored JSON that lacks any
        // field fails the whole read.
        val json = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        val session = json.getValue("session").jsonObject
        fun JsonObject.text(key: String) = getValue(key).jsonPrimitive.content
        return SessionEvents(
            DeviceInfo(session.getValue("refreshRate").jsonPrimitive.long, session.text("id"), session.text("version")),
            json.getValue("lastEvents").jsonArray.map {
                val event = it.jsonObject
                // An unknown source or level name makes valueOf throw IllegalArgumentException.
                LogEvent(
                    event.text("id"),
                    EventSource.valueOf(event.text("source")),
                    EventLevel.valueOf(event.text("level")),
                    event.text("threadName"),
                    event.text("value"),
                    event.getValue("time").jsonPrimitive.long,
                )
            },
        )
    }
}

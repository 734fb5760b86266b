package logapi

import api.client.HttpResponse
import app.log.CommonUtils
import app.logging.LogDomainModel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import log.api.LogApi
import log.api.LogDto
import log.api.LogsDto

/** Posts the stored logs through the API's log endpoint ([LogApi], LogSender), one [LogDto] per log. */
class RemoteLogDataSource(private val api: LogApi) {
    suspend fun postLogs(logs: List<LogDomainModel>): HttpResponse =
        api.send(LogsDto(logs.map { LogDto(it.event, it.timestamp, it.appVersion, toJson(it.value)) }))
}

/**
 * A log value as JSON: maps, collections and arrays nest; numbers, booleans and strings stay; the tracker's models
 * (com.quarera.services.analytics.tracker) are encoded through the app's Moshi (their generated *JsonAdapter classes);
 * anything else is its text.
 */
fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
    is Collection<*> -> JsonArray(value.map { toJson(it) })
    is Array<*> -> JsonArray(value.map { toJson(it) })
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is String -> JsonPrimitive(value)
    else -> if (value.javaClass.name.startsWith(TRACKER_MODELS)) {
        @Suppress("UNCHECKED_CAST")
        Json.parseToJsonElement(CommonUtils.toJson(value.javaClass as Class<Any>, value))
    } else {
        JsonPrimitive(value.toString())
    }
}

private const val TRACKER_MODELS = "com.quarera.services.analytics.tracker."

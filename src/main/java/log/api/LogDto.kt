/*
 * Serializable record of one logged event with its timestamp, optional version and arbitrary JSON
 * value.
 */
package log.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@SerialName("com.quarera.api.client.log.LogDto")
public data class LogDto(val event: String, val timestamp: Long, val version: Int?, val value: JsonElement)

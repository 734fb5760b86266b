/*
 * Serializable wrapper holding a list of LogDto entries posted as one batch.
 */
package log.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quarera.api.client.log.LogsDto")
public data class LogsDto(val logs: List<LogDto>)

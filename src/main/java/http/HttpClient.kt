package http

import app.telemetry.model.ApCoConfig
import app.telemetry.model.DeviceInfo
import app.telemetry.model.LogEvent

/**
 * The monitoring service's client: each call answers the status and the delay in ms the service
 * asks for before the next call, if any.
 */
interface HttpClient {
    suspend fun send(events: List<LogEvent>): Pair<HttpStatus, Int?>

    suspend fun postSendStoredEvents(session: DeviceInfo, events: List<LogEvent>): Pair<HttpStatus, Int?>

    suspend fun postUser(userId: String): HttpStatus

    /** Opens the session (ClientConnectJob): the status, the service's settings, the delay asked for. */
    suspend fun postConnectClient(): Triple<HttpStatus, ApCoConfig?, Int?>
}

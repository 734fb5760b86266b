package http

import app.telemetry.model.ApCoConfig
import app.telemetry.model.DeviceInfo
import app.telemetry.model.LogEvent

/**
 * Stands in for the Ellarix session-monitoring backend, which is an outside service that is not
 * reachable here (the SDK reaches it through gateway.EllarixGateway). It takes every batch of
 * events, answers 200 and keeps nothing.
 */
class EllarixBackend : HttpClient {
    override suspend fun send(events: List<LogEvent>): Pair<HttpStatus, Int?> = HttpStatus(200) to null

    override suspend fun postSendStoredEvents(session: DeviceInfo, events: List<LogEvent>): Pair<HttpStatus, Int?> =
        HttpStatus(200) to null

    override suspend fun postUser(userId: String): HttpStatus = HttpStatus(200)

    // Accepts every session, with the default refresh rate (30 s).
    override suspend fun postConnectClient(): Triple<HttpStatus, ApCoConfig?, Int?> =
        Triple(HttpStatus(200), ApCoConfig(true, 30_000L), null)
}

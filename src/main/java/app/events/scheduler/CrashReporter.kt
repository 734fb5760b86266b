/*
 * Resends the session stored by the previous process, adding a saved crash trace as an error event
 * when there is one. sendPendingCrashes reads the stored session JSON and crash trace from
 * sessionStore and posts them through retryPolicy. It clears both only on success, so any failure
 * leaves them for the next session. Rate-limited replies are retried by recursion with a growing
 * attempt number. The class is its own CoroutineScope, backed by a private scope on the background
 * dispatcher.
 */
package app.events.scheduler

import app.telemetry.model.SessionEvents
import common.SdkDispatchers
import http.HttpClient
import http.HttpStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.serialization.builtins.nullable
import logging.Logger2

class CrashReporter(
    val logger: Logger2,
    val httpClientLazy: Lazy<*>,
    val sessionStore: RateLimitStore,
    val retryPolicy: RetryHandler,
    val eventFactory: EventFactory
) : CoroutineScope {

    // Own coroutine context for crash sending
    private val scope = CoroutineScope(
        SupervisorJob() + SdkDispatchers.background +
        CrashExceptionHandler(this)
    )

    /**
     * Delegates to the private scope, whose SupervisorJob keeps one failed child from cancelling
     * the others and whose CrashExceptionHandler receives uncaught exceptions.
     */
    override val coroutineContext get() = scope.coroutineContext

    suspend fun sendPendingCrashes(attempt: Int) {
        // Returns without sending when no session was stored or its JSON decodes to null.
        val sessionJson = sessionStore.storage().lastSession() ?: return
        val sessionEvents = sessionStore.json.decodeFromString(SessionEvents.serializer().nullable, sessionJson) ?: return
        val session = sessionEvents.session
        val events = sessionEvents.lastEvents

        val crashTrace = sessionStore.storage().crashTrace()
        crashTrace?.let { logger.debug(it.lineSequence().first()) }

        val eventsToSend = if (crashTrace != null) {
            // With a crash trace, the first stored event is dropped and the error event is added,
            // so 5 stored events give 4 plus 1, still 5.
            val deductOldSession = events.drop(1)
            deductOldSession + listOf(
                // Add error event from the last process
                eventFactory.createErrorEvent("kotlin", crashTrace)
            )
        } else {
            events
        }
        logger.warn("[Crash] Send previous session id:${session.id} - events:${eventsToSend.size}")
        try {
            val result = retryPolicy.retry(3, 30000L, "[Crash] Send previous session", { it.first.isSuccess() }) {
                (httpClientLazy.value as HttpClient).postSendStoredEvents(session, eventsToSend)
            }
            val status = result.first as HttpStatus
            val waitTime = result.second as Int?

            if (status.isSuccess()) {
                sessionStore.storage().clearSession()
                sessionStore.storage().clearCrash()
                logger.info("[Crash] Successfully sent previous session data")
            } else if (status.isRateLimited() && attempt < 3) {
                // retry sending crash report after Retry-After delay
                val delay = waitTime?.toLong() ?: 60000L
                logger.warn("[Crash] Rate limited (attempt ${attempt + 1}/3), retrying in ${delay}ms")
                delay(delay)
                // Each call retries while attempt is below 3, so a call with attempt 0 can lead to
                // three more calls before the else branch logs and gives up.
                sendPendingCrashes(attempt + 1)
            } else {
                when {
                    status.isRateLimited() -> logger.error("[Crash] Rate limited - max retries exceeded, keeping events for next session", null)
                    status.code == 401 -> logger.error("[Crash] Unauthorized (401) - invalid API key, keeping events for next session", null)
                    status.isForbidden() -> logger.error("[Crash] Forbidden (403) - access denied, keeping events for next session", null)
                    else -> logger.error("[Crash] Failed to send crash report: HTTP ${status.code}", null)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being logged as a
            // failed send.
            throw e
        } catch (e: Exception) {
            logger.error("[Crash] Failed to send previous session data after retries: ${e.message}", e)
        }
    }
}

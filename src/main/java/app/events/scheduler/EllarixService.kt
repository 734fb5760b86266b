/*
 * Holds the SDK's shared collaborators and state, and turns connection results and app activity
 * into work for the transport. handleConnected stores the effective refresh rate and starts the
 * transport loop; handleConnectFailure records a 403 back-off and shuts the transport down. Each
 * tracking method builds a LogEvent with a fresh id and the clock's current time and offers it to
 * the transport; they differ only in source, thread name and action. sendUser instead posts
 * straight through the HTTP client.
 */
package app.events.scheduler

import android.content.Context
import app.config.InternalConfig
import app.telemetry.model.ApCoConfig
import app.telemetry.model.LogEvent
import common.IdGenerator
import events.EventAction
import events.EventLevel
import events.EventSource
import http.HttpClient
import http.HttpStatus
import koinhost.KoinHolder
import logging.KoinLogger
import logging.Logger2

class EllarixService(
    val logger: Logger2,
    val transport: CoreScheduler,
    val crashReporter: CrashReporter,
    val httpClientLazy: Lazy<*>,
    val sessionStore: RateLimitStore,
    val eventFactory: EventFactory,
    val retryPolicy: RetryHandler,
    val sessionState: InternalConfig
) {

    // Koin

    var koinContext: KoinHolder? = null

    /**
     * The SDK's own Koin logger; KoinLoggerWatchdog puts it back into koinContext whenever another
     * logger replaces it.
     */
    var koinLogger: KoinLogger? = null

    // The app's context and the host's own Koin logger, cleared by the SDK's close
    var context: Context? = null

    var externalLogger: org.koin.core.logger.Logger? = null

    @Volatile
    var retryCount = 0

    // ============ Connection handling ============

    fun handleConnected(config: ApCoConfig) {
        // The server's rate comes first, then the one already stored, then 30000 ms; storing it
        // back lets a later connect without a rate reuse it.
        val refreshRate = if (config.hasRefreshRate) config.refreshRate else sessionState.refreshRate ?: 30000L

        logger.debug("refresh_rate=$refreshRate")
        sessionState.refreshRate = refreshRate
        logger.info("Client[sessionId='${sessionState.sessionId}'] is connected!")

        transport.startLoop(refreshRate)
    }

    fun handleConnectFailure(status: HttpStatus) {
        if (status.isForbidden()) {
            val checkedRate = sessionStore.storage()
            val timeNow = System.currentTimeMillis()
            // A 403 stores a retry-until time waitMillis ahead, which ClientConnectJob checks
            // before its next connect.
            checkedRate.setRetryUntil(timeNow + sessionStore.waitMillis)
        }
        logger.warn("Couldn't connect - Shutdown client ...")
        // Every failure, 403 or not, ends in a transport shutdown.
        transport.shutdown()
    }

    // ============ Event tracking ============

    fun reportIssue(issue: String, value: String) {
        logger.debug("- issue - '$issue'")
        transport.offerEvent(
            LogEvent(
                id = IdGenerator.newId(),
                source = EventSource.SDK,
                level = EventLevel.INFO,
                threadName = "",
                value = EventFactory.buildEventMessage(EventAction.SDK_ISSUE, "$issue\n$value"),
                time = eventFactory.clock.now()
            )
        )
    }

    fun trackAction(action: EventAction, value: String) {
        transport.offerEvent(
            LogEvent(
                id = IdGenerator.newId(),
                source = EventSource.ANDROID,
                level = EventLevel.INFO,
                threadName = "main",
                value = EventFactory.buildEventMessage(action, value),
                time = eventFactory.clock.now()
            )
        )
    }

    fun trackComposeAction(action: EventAction, name: String) {
        transport.offerEvent(
            LogEvent(
                id = IdGenerator.newId(),
                source = EventSource.COMPOSE,
                level = EventLevel.INFO,
                threadName = "main",
                value = EventFactory.buildEventMessage(action, name),
                time = eventFactory.clock.now()
            )
        )
    }

    // As ComposeNavigationObserver names it.
    fun e(action: EventAction, name: String) = trackComposeAction(action, name)

    /**
     * Marked with SDK source but with the caller's thread name, unlike reportIssue, which leaves
     * the thread name empty.
     */
    fun logMessage(message: String, threadName: String) {
        logger.debug("log: $message")
        transport.offerEvent(
            LogEvent(
                id = IdGenerator.newId(),
                source = EventSource.SDK,
                level = EventLevel.INFO,
                threadName = threadName,
                value = EventFactory.buildEventMessage(EventAction.SDK_LOG, message),
                time = eventFactory.clock.now()
            )
        )
    }

    /** Sends the user id to the service. */
    suspend fun sendUser(userId: String) {
        logger.debug("- user -")
        (httpClientLazy.value as HttpClient).postUser(userId)
    }

    fun sendProperties(threadName: String, properties: Map<String, String>) {
        // Makes one event per entry, with its value built from the single-entry map's toString, so
        // key plan with value pro gives {plan=pro} after the action encoding.
        properties.map { (key, value) ->
            LogEvent(
                id = IdGenerator.newId(),
                source = EventSource.SDK,
                level = EventLevel.INFO,
                threadName = threadName,
                value = EventFactory.buildEventMessage(EventAction.SDK_PROPERTIES, mapOf(key to value).toString()),
                time = eventFactory.clock.now()
            )
        }.forEach {
            transport.offerEvent(it)
        }
    }
}

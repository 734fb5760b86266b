package app.events.scheduler

import app.config.InternalConfig
import app.http.HttpClient
import app.http.HttpStatus
import app.ids.IdGenerator
import app.ids.SdkDispatchers
import app.logging.Logger2
import app.telemetry.model.EventAction
import app.telemetry.model.EventLevel
import app.telemetry.model.EventSource
import app.telemetry.model.LogEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * # CoreScheduler — tampon capé + minuterie + envoi
 *
 * Les events reçus via [offerEvent] passent par un canal, sont tamponnés puis envoyés
 * par la boucle lancée par [startLoop], ou immédiatement dès que le seuil de flush est atteint.
 *
 * ## Retry
 * - 5xx / erreurs réseau : backoff exponentiel, max [MAX_RETRIES] tentatives
 * - 429                  : suspension max(nextTimeMs, minIntervalMs) ms, retryCount remis à 0
 * - 4xx (dont 401)       : shutdown immédiat + `isSessionActive = false`
 *
 * ## Invariants concurrency
 * - `retryCount` : écrit uniquement depuis la boucle d'envoi, jamais depuis [onNewEvent].
 * - `flushing`   : `@Volatile` pour la lecture depuis [onNewEvent] sur un thread IO arbitraire.
 */
class CoreScheduler(
    private val apiLazy: Lazy<HttpClient>,
    private val sessionInfo: EventFactory,
    val logger: Logger2,
    private val stateStore: InternalConfig
) : CoroutineScope {

    // ── Relay events ───────────────────────────────────────────────────────────
    private val eventReceiver = CrashExceptionHandler(this)

    // ── CoroutineScope ─────────────────────────────────────────────────────────
    override val coroutineContext: CoroutineContext = SupervisorJob() + SdkDispatchers.io.limitedParallelism(2)

    /**
     * When the channel is full the newest event is discarded, whereas pendingEvents drops its
     * oldest.
     */
    private val eventChannel = Channel<LogEvent>(MAX_BUFFER_SIZE, BufferOverflow.SUSPEND)
    // tamponnage events
    private val pendingEvents = mutableListOf<LogEvent>()
    private val bufferLock = Mutex()

    /** The buffered events not sent yet, under [lastEventsLock] (UncaughtExceptionTracker saves them on a crash). */
    val lastEvents: List<LogEvent> get() = pendingEvents
    val lastEventsLock: Mutex get() = bufferLock
    private val sendLock = Mutex()

    // ── State ──────────────────────────────────────────────────────────────────
    private var eventsTimer: Job? = null

    @Volatile private var retryCount                = 0
    @JvmField @Volatile var loopStopped             = false
    @JvmField @Volatile var flushing                = false // true while a forced send is in-flight

    /** Floor delay in ms for rate-limited waits, set by [startLoop]. */
    @JvmField var minIntervalMs: Long = 0L

    init {
        launch(eventReceiver) {
            eventChannel.receiveAsFlow()
                .collect { event ->
                    onNewEvent(event)
                }
        }
    }

    /**
     * Buffers [event], dropping the oldest events beyond the cap, and sends the buffer
     * as soon as the flush threshold is reached, without waiting for the next timer tick.
     * Skipped when no timer is running or a forced send is already in-flight.
     */
    internal suspend fun onNewEvent(event: LogEvent) {

        val shouldFlush = bufferLock.withLock{
            pendingEvents.add(event)
            // With 4001 events, droppedCount is 1 and index 0, the oldest, is removed.
            val droppedCount = pendingEvents.size - MAX_BUFFER_SIZE
            if (droppedCount > 0) {
                pendingEvents.subList(0, droppedCount).clear() // drop oldest events
                logger.warn("[CoreScheduler] Buffer overflow, dropped $droppedCount oldest events")
            }

            // flush immediately as soon as threshold is reached, without waiting for next timer tick
            pendingEvents.size >= FLUSH_THRESHOLD
        }

        // A forced flush only happens while a timer runs; flushing stops a second forced send from
        // being launched while one is in flight.
        if (shouldFlush && eventsTimer != null && flushing.not()) {
            // events force flush
            flushing = true
            launch(eventReceiver) {
                // finally clears the flag even if sendEvents throws or is cancelled.
                try { sendEvents() } finally { flushing = false }
            }
        }
    }

    // ── Lifecycle ──────────────────────────────────────────────────────────────

    /**
     * Stops the scheduler, cancels its coroutines and drops any pending events.
     */
    fun shutdown() {
        // shutdown() can run inside the timer coroutine itself (via waitBeforeRetry or
        // sendEvents); cancellation takes effect at that coroutine's next suspension point, not
        // here.
        eventsTimer?.cancel(CancellationException("[CoreScheduler] Shutdown - closeEventsTimer"))
        eventsTimer = null

        cancel(CancellationException("[CoreScheduler] Shutdown - close"))

        // Drop non sent events
        flushing = false
        // shutdown() does not suspend, so it cannot wait for bufferLock; if another coroutine
        // holds it, the buffer is left as it is.
        if (bufferLock.tryLock()) {
            try {
                pendingEvents.clear()
            } finally {
                bufferLock.unlock()
            }
        }
        // Closing ends the collector started in init and makes later trySend calls fail.
        eventChannel.close()
    }

    /** Stops the scheduler (shutdown), as the SDK's close does. */
    fun closeTransport() = shutdown()

    /** Runs [block] on the scheduler's scope. */
    fun execAsync(block: suspend CoroutineScope.() -> Unit) = launch(eventReceiver, block = block)

    /**
     * Queues an event for buffering; logs a warning if the queue is full.
     */
    fun offerEvent(e: LogEvent) {
        // Non-suspending, so it can be called from any thread.
        if (!eventChannel.trySend(e).isSuccess) {
            logger.warn("[CoreScheduler] Event queue full, dropping event")
        }
    }

    // ── Timer loop ─────────────────────────────────────────────────────────────

    /**
     * Polling loop — runs in the [startLoop] coroutine.
     * Sends the buffer then delegates to [waitBeforeRetry] for delay/retry logic.
     */
    private suspend fun runEventsLoop(delayTime: Long) {

        // Cancellation is swallowed here; the while loop in startLoop then exits because isActive
        // is false.
        try {
            val result = sendEvents()
            val (response, nextTimeMs) = result
            // A server-supplied delay replaces the loop interval; null falls back to it.
            waitBeforeRetry(nextTimeMs?.toLong() ?: delayTime, response.takeIf { result !== FALLBACK_RESULT })
        } catch (cancel: CancellationException) {
            // cancelled: leave quietly
        } catch (e: Exception) {
            logger.error("[CoreScheduler][onEventsLoop] - error: $e", e)
            waitBeforeRetry(delayTime, null)
        }
    }

    // ── Buffer draining ────────────────────────────────────────────────────────

    /**
     * Snapshots the buffer under [bufferLock] (held only for the copy).
     * [sendLock] prevents concurrent POSTs (e.g. force-flush overlapping with the timer) from
     * snapshotting the same events and racing to delete them.
     *
     * A client error, or a server error after the max retries, shuts the scheduler down;
     * any other failure is reported as a 400 fallback result.
     */
    private suspend fun sendEvents(): Pair<HttpStatus, Int?> =  sendLock.withLock {

        try {
            // The lock is held only for the copy, so onNewEvent can keep buffering while the POST
            // is in flight.
            val (snapshot, maxOrder) = bufferLock.withLock {
                val items = pendingEvents.toList()

                val eventlist =  if (items.isNotEmpty()) {
                    items
                } else {
                    // With nothing buffered, a ping still goes out, so every tick reaches the
                    // server and can return nextTimeMs.
                    listOf(
                        // Ping event sent when the buffer is empty
                        LogEvent(
                            IdGenerator.newId(),
                            EventSource.SDK,
                            EventLevel.NONE,
                            "",
                            listOf(EventAction.SDK_PING),
                            sessionInfo.clock.now()
                        )
                    )
                }

                // eventlist is never empty here (the ping fills the gap), so maxOfOrNull does not
                // return null. Removal on success assumes later events carry a larger order.
                Pair(eventlist, eventlist.maxOfOrNull { it.order } ?: -1L)
            }

            logger.debug( "[CoreScheduler] ==> events: ${snapshot.size}")
            val (response, nextTimeMs) = apiLazy.value.send(snapshot)
            logger.debug( "[CoreScheduler] <== response: ${response.code}")

            when {
                response.isSuccess() -> {
                    // Events added during the POST have a higher order and survive this removal.
                    bufferLock.withLock {
                        // drops the events just sent (order <= maxOrder) without wiping events
                        // enqueued while the POST was in-flight.
                        pendingEvents.removeAll { it.order <= maxOrder }
                    }
                }
                // 401 is itself a 4xx, so both checks match it.
                response.code == 401 || (response.isClientError() && !response.isRateLimited()) -> {
                    logger.debug("[CoreScheduler] shutdown - client is Unauthorized or Forbidden: ${response.code}")
                    // Always false in this branch, since success is matched first.
                    stateStore.isSessionActive = response.isSuccess()
                    shutdown()
                }
                retryCount >= MAX_RETRIES && response.code in 500..599 -> {
                    logger.debug("[CoreScheduler] shutdown - max retry: $retryCount")
                    stateStore.isSessionActive = response.isSuccess()
                    shutdown()
                }
            }

            Pair(response, nextTimeMs)

        } catch (e: CancellationException) {
            // Rethrown so cancellation ends the coroutine instead of becoming FALLBACK_RESULT.
            throw e
        } catch (e: Throwable) {
            // Any other failure is logged and reported as the fallback result
            logger.error("[CoreScheduler] Error sending Ellarix events", e)
            FALLBACK_RESULT
        }
    }

    /**
     * Stops the polling loop.
     * Flushes any remaining buffered events first, then cancels the timer coroutine.
     */
    internal suspend fun stopLoop() {
        // Remaining events are sent before the loop is marked stopped and the timer cancelled.
        sendEvents()
        loopStopped = true
        eventsTimer?.cancel()
        eventsTimer = null
    }

     /**
     * Starts the polling loop on [minInterval] between iterations.
     * If [minInterval] is not positive no timer runs — enqueue still accumulates.
     */
    fun startLoop(minInterval: Long) {

        // Kept as the floor for rate-limited waits in waitBeforeRetry.
        minIntervalMs = minInterval

        // cancel current loop if any
        eventsTimer?.cancel()

        if (minInterval > 0L) {
            logger.debug("[CoreScheduler] - start scheduler @ $minInterval")
            eventsTimer = launch {
                while (isActive && !loopStopped) {
                    runEventsLoop(minInterval)
                }
            }
        } else {
            logger.warn("[CoreScheduler] - no loop scheduler")
        }
    }

    /**
     * Computes the delay before the next [runEventsLoop] iteration based on [response] status.
     *
     * | Status | Action | retryCount |
     * |--------|--------|------------|
     * | any, count ≥ MAX_RETRIES | shutdown | — |
     * | 2xx | wait [nextTimeMs] (server-suggested or loop interval) | reset 0 |
     * | 429 | wait max([nextTimeMs], minInterval) | reset 0 |
     * | 4xx / 401 | shutdown | — |
     * | 5xx / null | wait backoff min([nextTimeMs] × 2^min(count, 10), MAX_BACKOFF_MS) | ++ |
     */
    private suspend fun waitBeforeRetry(nextTimeMs: Long, response: HttpStatus?) {

        // if the retry count reached the max, stop the scheduler
        if (retryCount >= MAX_RETRIES) {
            // After five consecutive failures without a success or 429 in between, the next call
            // shuts down. The return skips any delay in the cancelled scope.
            shutdown()
            return
        }

        when {
            response != null && response.isSuccess() -> {

                // success - reset the retry count and wait for next loop
                retryCount = 0
                logger.debug("[CoreScheduler] wait next:'$nextTimeMs' ms")
                delay(nextTimeMs)
            }
            response != null && response.isRateLimited() -> {

                // 429
                retryCount = 0
                // With nextTimeMs 1000 and minIntervalMs 5000, the wait is 5000 ms.
                val waitMs = maxOf(nextTimeMs, minIntervalMs)
                logger.warn("[CoreScheduler] Rate limited - waiting $waitMs ms (min: $minIntervalMs ms)")
                delay(waitMs)
            }
            response != null && (response.isClientError() || response.code == 401) -> {

                // 4xx / 401 — no point retrying
                shutdown()
            }
            else -> {
                // timeout / 5xx
                retryCount++
                val exponential = nextTimeMs * (1L shl minOf(retryCount, 10))
                // With nextTimeMs 10000: retry 3 gives 10000 × 8 = 80000 ms; retry 5 gives 320000,
                // capped to 300000. The shift is capped at 10 so the multiplier stays at most
                // 1024.
                val backoffMs   = minOf(exponential, MAX_BACKOFF_MS)

                logger.warn("[CoreScheduler] retry:'$retryCount' -> retryTime '$backoffMs' ms (exponential backoff)")
                delay(backoffMs)
            }
        }

    }

    companion object {
        private const val MAX_BUFFER_SIZE = 4000
        /**
         * 2800 is 70% of MAX_BUFFER_SIZE (4000), so a forced flush starts well before events are
         * dropped.
         */
        private const val FLUSH_THRESHOLD = 2800
        private const val MAX_RETRIES = 5
        private const val MAX_BACKOFF_MS = 300_000L
        private val FALLBACK_RESULT = Pair(HttpStatus(400), null)
    }
}

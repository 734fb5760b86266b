package app.analytics3

import app.errors.ErrorReporter
import app.firebase.ConfigSource
import app.firebase.FirebaseConfigSource
import app.font.ScreenCoroutine
import app.logging.AppLogger
import app.logging.tasks.LogEnqueueCoroutine
import app.response.ResponseService
import app.ui6.CoroutineStep
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.logging.LogDomainModel
import logs.upload.LogRepository

class AnalyticsSender(
    configSource: ConfigSource,
    val settings: LogRepository,
    val scope: CoroutineScope,
    responseService: ResponseService
) {

    val retryIntervalSeconds: Long
    val lastSendTime: MutableStateFlow<Long> = MutableStateFlow(System.currentTimeMillis())
    val sendLock = Mutex(false)
    val isSending: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val flushJob: suspend () -> Unit = ScreenCoroutine(this, null, 9)

    init {
        // Throws unless configSource is a FirebaseConfigSource.
        val config = (configSource as FirebaseConfigSource).remoteConfig.value
        // Falls back to 30 when no remote config is loaded or it has no logInterval.
        retryIntervalSeconds = config?.unwrap()?.logInterval ?: 30L

        // Background work starts on the IO dispatcher as soon as the sender is built.
        scope.launch(Dispatchers.IO, block = CoroutineStep(this, null, 7))
    }

    // Runs the flush at most twice, doubling the delay between attempts, and reports the last failure.
    @Suppress("BareException", "MagicNumber")
    suspend fun sendWithRetry() {
        var attempt = 0
        var delayMs = 100L
        // With two attempts, a first failure waits 100 ms before retrying. A second failure is
        // reported with no further wait.
        while (attempt < 2) {
            try {
                flushJob()
                break
            } catch (e: Throwable) {
                if (attempt >= 1) {
                    ErrorReporter.report(e)
                    break
                }

                delay(delayMs)

                attempt++
                delayMs *= 2
            }
        }

        // Reached on success and after the reported failure, so isSending is always cleared.
        isSending.value = false
    }

    fun enqueueLog(type: String, params: Map<String, Any?>?) {
        // Id and timestamp are fixed at enqueue time, before the log is stored.
        val log = LogDomainModel(
            id = UUID.randomUUID().toString(),
            type = type,
            timestamp = System.currentTimeMillis(),
            params = params,
            version = "1000".toIntOrNull() ?: 0
        )

        AppLogger.log("log enqueueLog $log")

        // Storing the log runs on IO and is not awaited, so enqueueLog never blocks the caller.
        scope.launch(Dispatchers.IO, block = LogEnqueueCoroutine(this, log, null, 3))
    }
}

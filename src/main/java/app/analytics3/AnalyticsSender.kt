package app.analytics3

import app.errors.ErrorReporter
import app.firebase.ConfigSource
import app.firebase.FirebaseConfigSource
import app.flow7.FailureState
import app.logging.AppLogger
import app.response.ResponseService
import com.quarera.core.model.remoteconfig.RemoteConfigDomainModel
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.logging.LogDomainModel
import logs.upload.LogRepository
import logs.upload.LogRepositoryImpl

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
    // Posts the stored logs (the merged lambda's kind 9). A failure is only logged, and lastSendTime keeps its value.
    val flushJob: suspend () -> Unit = {
        when (val outcome = settings.postLogs()) {
            is FailureState -> AppLogger.log("log postLogs failed: ${outcome.throwable.message}")
            else -> lastSendTime.value = System.currentTimeMillis()
        }
    }

    init {
        // Throws unless configSource is a FirebaseConfigSource.
        val config = (configSource as FirebaseConfigSource).remoteConfig.value
        // Falls back to 30 when no remote config is loaded or it has no logInterval.
        retryIntervalSeconds = (config?.unwrap() as RemoteConfigDomainModel?)?.logInterval ?: 30L

        // Background work starts on the IO dispatcher as soon as the sender is built: the upload flag and the count of
        // stored logs, 500 ms after their last change, send when forced, when the interval has passed (whole seconds)
        // or at 20 logs (the merged lambdas' kinds 7 and 14).
        scope.launch(Dispatchers.IO) {
            combine(isSending, (settings as LogRepositoryImpl).localLogStore.count) { forced, count -> forced to count }
                .debounce(500L)
                .collect { (forced, count) ->
                    if (forced || (System.currentTimeMillis() - lastSendTime.value) / 1000 >= retryIntervalSeconds || count >= 20) {
                        sendWithRetry()
                    }
                }
        }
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
            event = type,
            timestamp = System.currentTimeMillis(),
            value = params ?: emptyMap<String, Any?>(),
            appVersion = "1000".toIntOrNull() ?: 0
        )

        AppLogger.log("log enqueueLog $log")

        // Storing the log runs on IO and is not awaited, so enqueueLog never blocks the caller.
        scope.launch(Dispatchers.IO) { settings.storeLog(log) }
    }
}

/*
 * Runs one of two startup jobs for EllarixService, chosen by variant: variant 0 polls until a Koin
 * instance is registered and installs Koin analytics on it, and any other value connects the
 * client. Connecting first honours a stored 403 back-off, then posts the connect request through
 * the service's retry policy and passes the result to handleConnected or handleConnectFailure. On
 * a rate-limited reply it sleeps and launches a fresh job on the transport, counting attempts in
 * the service's shared retryCount.
 */
package app.events.scheduler

import app.telemetry.model.ApCoConfig
import http.HttpClient
import http.HttpStatus
import koininstall.installKoinAnalytics
import koinregistry.KoinRegistry
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClientConnectJob(
    private val service: EllarixService,
    private val variant: Int // 0 = wait for Koin and install analytics, otherwise = connect the client
) {

    suspend fun run() {
        when (variant) {
            0 -> {
                // Wait for Koin, then install Koin analytics
                waitForKoin()
            }

            else -> {
                // Client connection
                connect()
            }
        }
    }

    /**
     * Polls every 10 ms with no upper bound; once Koin is present, a missing SDK instance throws
     * instead of waiting further.
     */
    private suspend fun waitForKoin() {
        while (true) {
            val koin = KoinRegistry.koin
            if (koin != null) {
                val sdk = io.ellarix.sdk.EllarixSdkCore.instance
                    ?: throw IllegalStateException("No Default Instance found. Please Setup EllarixSDK")
                installKoinAnalytics(koin, null, sdk)
                return
            }
            delay(10L)
        }
    }

    private suspend fun connect() {
        val storePrint = service.sessionStore
        // Check if the client must still wait after a 403
        val timeNow = System.currentTimeMillis()
        val waitUntil = storePrint.storage().retryUntil()
        // This is the same as timeNow < waitUntil + waitMillis: with waitUntil 1000, waitMillis
        // 500 and now 1200, 1200 - 1000 - 500 = -300, so the transport is shut down and no request
        // is sent.
        if (waitUntil != null && timeNow - waitUntil - storePrint.waitMillis < 0L) {
            service.logger.warn("[403]: Client needs to wait until ${service.sessionStore.storage().retryUntil()}")
            service.transport.shutdown()
            return
        }
        try {
            val httpClient = service.httpClientLazy.value as HttpClient
            service.logger.debug("[Init] EllarixHttpClient resolved: ${httpClient::class.simpleName}")
            val result =
                service.retryPolicy.retry(
                    3,
                    30000L,
                    "client connection",
                    { it.first.isSuccess() },
                    httpClient::postConnectClient
                )
            // The retry result is a triple of status, connect config and Retry-After wait time.
            val status = result.first as HttpStatus
            val config = result.second as ApCoConfig?
            val waitTime = result.third as Int?

            service.sessionState.isSessionActive = status.isSuccess()
            if (status.isSuccess() && config != null) {
                service.retryCount = 0
                service.handleConnected(config)
            } else if (status.isRateLimited() && service.retryCount < 3) {
                // Retry connection request after Retry-After delay
                service.retryCount++
                val delay = waitTime?.toLong() ?: 60000L
                service.logger.warn("[EllarixService] Connect rate limited (attempt ${service.retryCount}/3), retrying in ${delay}ms")
                delay(delay)
                // retryCount lives on the service, so the new job sees it: starting from 0, the
                // third rate-limited reply leaves it at 3, and the next one takes the max-retries
                // branch.
                service.transport.launch { ClientConnectJob(service, 1).run() }
            } else if (status.isRateLimited()) {
                service.retryCount = 0
                service.logger.error("[EllarixService] Connect rate limited - max retries exceeded", null)
                service.handleConnectFailure(status)
            } else {
                service.retryCount = 0
                service.handleConnectFailure(status)
            }
        } catch (e: Exception) {
            service.logger.error("Connection failed after retries: ${e.message}", e)
            service.transport.shutdown()
        }
    }
}

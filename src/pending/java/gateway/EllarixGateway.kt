/*
 * Sends telemetry HTTP requests to a fixed gateway host through a native platform client with a
 * 30-second timeout. internalConfig, logger and json must be assigned before executeRequest runs,
 * and the config must hold a session and apiConfig. Each call prefixes the path with the gateway
 * URL and adds bearer and version headers. It serializes the body by its runtime type, times the
 * call, and wraps the native result in an HttpResponse.
 */
package gateway

import app.config.InternalConfig
import app.telemetry.model.CrashReport
import app.telemetry.model.DeviceInfo
import app.telemetry.model.RawEventArray
import http.HttpMethod
import http.HttpResponse
import http.HttpStatus
import http.HttpTransport
import io.ellarix.sdk.client.native_.PlatformHttpClient
import kotlinx.serialization.json.Json
import logging.Logger
import kotlin.time.TimeSource

class EllarixGateway : HttpTransport {

    lateinit var internalConfig : InternalConfig
    lateinit var logger : Logger
    lateinit var json : Json
    private val tag by lazy { "EllarixGateway" }
    private val httpClient by lazy { PlatformHttpClient(30_000) }

    private val GATEWAY_URL = "https://gateway.ellarix.io"

    /**
     * As a when expression over the enum, this must cover every HttpMethod value to compile.
     */
    private fun HttpMethod.toKtor() = when (this) {
        HttpMethod.POST -> "POST"
        HttpMethod.PUT -> "PUT"
    }

    override suspend fun executeRequest(
        method: HttpMethod,
        url: String,
        body: Any?
    ): HttpResponse {
        // A missing session fails with IllegalStateException before any network work.
        val session = internalConfig.session ?: throw IllegalStateException("no session setup")
        // Only checks presence: a null apiConfig throws NullPointerException.
        internalConfig.apiConfig!!
        // The path is appended with no separator, so "/events" yields the gateway host followed by
        // "/events".
        val fullUrl = "$GATEWAY_URL$url"

        logger.d("$tag -> ${url}")

        val headers = buildMap {
            put("Authorization", "Bearer ${session.primary}")
            put("Content-Type", "application/json")
            put("X-CloudInject-SDK-Version", "2.0.8")
            put("X-Ellarix-SDK-Version", "2.0.8")
            putAll(emptyMap<String, String>())
        }

        // Strings pass through as is, the three model types use their serializers, and any other
        // type throws.
        val bodyString: String? = when (body) {
            null -> null
            is String -> body
            is DeviceInfo -> json.encodeToString(DeviceInfo.serializer(), body)
            is RawEventArray -> json.encodeToString(RawEventArray.serializer(), body)
            is CrashReport -> json.encodeToString(CrashReport.serializer(), body)
            else -> throw IllegalStateException(
                "Unsupported body type: ${body::class.simpleName}. " +
                "Body must be String, SessionInfo, RawEventArray, or CrashReport"
            )
        }

        // A monotonic mark keeps the logged duration unaffected by wall-clock changes.
        val start = TimeSource.Monotonic.markNow()
        val nativeResponse = httpClient.execute(method.toKtor(), fullUrl, headers, bodyString, 30_000)
        val duration = start.elapsedNow()
        logger.d("$tag <- ${url} - [${nativeResponse.statusCode}] in ${duration.inWholeMilliseconds} ms")

        return HttpResponse(
            status = HttpStatus(nativeResponse.statusCode),
            body = nativeResponse.body,
            headers = nativeResponse.headers
        )
    }
}

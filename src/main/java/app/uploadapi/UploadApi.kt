/*
 * Uploads a photo to the server in two steps: getUploadInfo posts the photo's MIME type, byte size
 * and digest and gets back a photo address and an upload address, then uploadFile PUTs the file's
 * bytes at that upload address. Both run inside call, which turns any thrown exception except
 * cancellation into ApiFailure. Both check the status with refusal first, so a non-2xx answer
 * becomes a ServerError with the status code and body text.
 */
package app.uploadapi

import api.client.HttpClientProvider
import app.network.ApiFailure
import app.network.ApiSuccess
import app.network.ErrorBody
import app.network.ExceptionError
import app.network.NetworkResult
import app.network.ServerError
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File

/** Where a photo goes: [uploadUrl] takes its bytes, [photoUrl] is its address for the order. */
data class UploadInfo(val photoUrl: String, val uploadUrl: String)

/**
 * The photos' upload API (UploadManager): a photo is announced (`POST v1/uploads` with its type, size and content
 * digest), then its bytes are PUT at the answered address.
 */
class UploadApi(private val provider: HttpClientProvider) {
    suspend fun getUploadInfo(base64: String, bytesLength: Int, mimeType: String): NetworkResult<UploadInfo> = call {
        val response = provider.client().post("v1/uploads") {
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject { put("contentType", mimeType); put("size", bytesLength); put("sha256", base64) })
        }
        // A 2xx body must hold photoUrl and uploadUrl as primitives; getValue throws on a missing
        // key, and call turns that into an ExceptionError.
        refusal(response) ?: response.body<JsonObject>().let {
            ApiSuccess(UploadInfo(it.getValue("photoUrl").jsonPrimitive.content, it.getValue("uploadUrl").jsonPrimitive.content))
        }
    }

    suspend fun uploadFile(url: String, file: File, mimeType: String): NetworkResult<Unit> = call {
        // The whole file is read into memory, on the IO dispatcher, before the request starts.
        val bytes = withContext(Dispatchers.IO) { file.readBytes() }
        val response = provider.client().put(url) {
            // ContentType.parse throws on a malformed mimeType, which call returns as
            // ExceptionError.
            contentType(ContentType.parse(mimeType))
            setBody(bytes)
        }
        refusal(response) ?: ApiSuccess(Unit)
    }

    private suspend fun refusal(response: HttpResponse) =
        if (response.status.isSuccess()) null else ApiFailure(ServerError(ErrorBody(response.status.value, response.bodyAsText())))

    /**
     * CancellationException is rethrown so that a cancelled coroutine stops instead of returning a
     * failure result.
     */
    private inline fun <T> call(block: () -> NetworkResult<T>): NetworkResult<T> =
        try { block() } catch (e: kotlinx.coroutines.CancellationException) { throw e } catch (e: Exception) { ApiFailure(ExceptionError(e)) }
}

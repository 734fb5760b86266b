package app.upload2

import android.content.ContentResolver
import android.net.Uri
import api.client.HttpClientProvider
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import uploads.Upload
import uploads.UploadRepositoryImpl

/**
 * The uploads of an order's photos before it is placed (the first commit's UploadManager and its uploads.UploadWorker
 * wait for the media, image-compression and upload-state names): each photo is announced to the backend (its size
 * and type; the backend answers where to put it and its storage key), then its bytes are PUT there. A failed upload
 * is tried again, up to [attempts] times with a growing pause; [progress] counts the photos uploaded of all. Each
 * outcome is recorded in [uploads], where the order placing finds the photos' addresses.
 */
class OrderUploader(
    private val provider: HttpClientProvider,
    private val resolver: ContentResolver,
    private val uploads: UploadRepositoryImpl,
    private val attempts: Int = 3,
) {
    /** An uploaded photo: its address and storage key for the order's layers. */
    data class Uploaded(val url: String, val storageKey: String)

    private val _progress = MutableStateFlow(0 to 0)
    val progress = _progress.asStateFlow()

    /** Uploads every photo of [uris] (each once); answers them by address, or throws the last failure. */
    suspend fun uploadAll(orderId: String, uris: List<String>): Map<String, Uploaded> {
        val distinct = uris.distinct()
        _progress.value = 0 to distinct.size
        return distinct.associateWith { uri ->
            val uploaded = runCatching { upload(orderId, uri) }.onFailure { uploads.record(Upload(uri, false, null)) }.getOrThrow()
            uploads.record(Upload(uri, true, uploaded.url))
            uploaded.also { _progress.value = _progress.value.let { (done, all) -> done + 1 to all } }
        }
    }

    suspend fun upload(orderId: String, uri: String): Uploaded {
        var failure: Exception? = null
        repeat(attempts) { attempt ->
            try {
                return uploadOnce(orderId, uri)
            } catch (e: Exception) {
                failure = e
                delay(500L * (attempt + 1))
            }
        }
        throw failure!!
    }

    private suspend fun uploadOnce(orderId: String, uri: String): Uploaded {
        val bytes = withContext(Dispatchers.IO) {
            resolver.openInputStream(Uri.parse(uri))?.use { it.readBytes() } ?: error("Can't read $uri")
        }
        val type = resolver.getType(Uri.parse(uri)) ?: "image/jpeg"
        val client = provider.client()
        val opened = client.post("v1/uploads") {
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject { put("contentType", type); put("size", bytes.size); put("orderId", orderId) })
        }
        check(opened.status.isSuccess()) { "Upload refused: ${opened.status}" }
        val answer = opened.body<JsonObject>()
        val url = answer.getValue("uploadUrl").jsonPrimitive.content
        val sent = client.put(url) {
            contentType(ContentType.parse(type))
            setBody(bytes)
        }
        check(sent.status.isSuccess()) { "Upload failed: ${sent.status}" }
        return Uploaded(answer.getValue("photoUrl").jsonPrimitive.content, answer.getValue("storageKey").jsonPrimitive.content)
    }
}

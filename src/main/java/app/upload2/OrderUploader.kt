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
import app.orders.model.ImageLayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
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
 * The uploads of an order's photos before it is placed: in [uploadAll], the cart's photos go through the first commit's
 * [UploadManager] ([managed]); any other photo, and one sent alone ([upload], the boost's, which needs its storage key),
 * is announced to the backend (its size and type; the backend answers where to put it and its storage key), then its
 * bytes are PUT there. A failed upload is tried again, up to [attempts] times with a growing pause; [progress] counts the photos uploaded of all. Each
 * outcome is recorded in [uploads], where the order placing finds the photos' addresses.
 */
class OrderUploader internal constructor(
    private val provider: HttpClientProvider,
    private val resolver: ContentResolver,
    private val uploads: UploadRepositoryImpl,
    private val attempts: Int = 3,
    /** The first commit's uploader of the cart's photos: each photo of a cart order goes through it ([managed]). */
    private val manager: UploadManager? = null,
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
            val uploaded = runCatching { retrying { managed(orderId, uri) ?: uploadOnce(orderId, uri) } }.onFailure { uploads.record(Upload(uri, false, null)) }.getOrThrow()
            uploads.record(Upload(uri, true, uploaded.url))
            uploaded.also { _progress.value = _progress.value.let { (done, all) -> done + 1 to all } }
        }
    }

    suspend fun upload(orderId: String, uri: String): Uploaded = retrying { uploadOnce(orderId, uri) }

    private suspend fun retrying(upload: suspend () -> Uploaded): Uploaded {
        var failure: Exception? = null
        repeat(attempts) { attempt ->
            try {
                return upload()
            } catch (e: Exception) {
                failure = e
                delay(500L * (attempt + 1))
            }
        }
        throw failure!!
    }

    /**
     * A photo of the cart's orders, through [manager]: compressed to the width its print needs (the product's size at
     * its minimum DPI, within its crop), announced and sent (a single upload is always sent again), recorded in the
     * upload records (app_upload_* logged). Null (sent as it is) for a photo that no cart order holds with its size,
     * or whose product is unknown.
     */
    private suspend fun managed(orderId: String, uri: String): Uploaded? {
        val manager = manager ?: return null
        val (order, image) = manager.orderRepo.getOrders().getOrNull().orEmpty().firstNotNullOfOrNull { order ->
            (order.content.pages.flatMap { it.layers }.filterIsInstance<ImageLayer>().map { it.image } + listOfNotNull(order.mainImage))
                .firstOrNull { it.uri == uri && it.width != null && it.height != null }?.let { order to it }
        } ?: return null
        if (manager.productsHolder.products.value == null) manager.productsHolder.refreshProducts()
        val product = runCatching { manager.findProduct(order.productId) }.getOrNull() ?: return null
        val model = manager.buildImageUploadModel(product, uri, image.width!!, image.height!!, order.origin, image.crop?.toCropRect(),
            image.cropMode, false, order.isReorder())
        coroutineScope { manager.uploadSingleImage(this, orderId, model) }
        val record = manager.imageStore.getImage(uri).getOrNull()?.takeIf { it.uploadSuccess } ?: error("Upload failed: $uri")
        // The record keeps the photo's address only; the order placing reads no storage key.
        return Uploaded(record.url, record.url)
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

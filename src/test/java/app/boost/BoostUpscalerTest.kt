/*
 * Exercises the BoostUpscaler from the Koin graph against the ShopBackendRule backend. A photo is
 * first uploaded and recorded in ImageUploadRepository, then upscaled to a target width. The
 * result is checked for its doubled size, its link back to the original, and its reuse on a second
 * request. A photo with no upload record gives null, both from upscale and from the lookup by
 * original URI. Both tests run inside runBlocking on Dispatchers.IO.
 */
package app.boost

import api.client.HttpClientProvider
import app.media3.ImageUploadRepository
import com.quarera.pelredor.ShopBackendRule
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import upload.UploadImageDomainModel
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** The boost's upscaler from the app's Koin graph, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class BoostUpscalerTest {
    @get:Rule
    val backend = ShopBackendRule()

    /**
     * Lazy, so the upscaler is resolved on first use inside a test, after the rule has run.
     */
    private val upscaler: BoostUpscaler by lazy { GlobalContext.get().get() }
    private val uploads: ImageUploadRepository by lazy { GlobalContext.get().get() }

    @After
    fun tearDown() = stopKoin()

    /** Uploads a 300 x 200 photo as the app's uploads do and records it under [uri]. */
    private suspend fun uploadPhoto(uri: String) {
        // Mirrors the app's two-step upload: a JSON POST to v1/uploads answers uploadUrl and
        // storageKey, and the PNG bytes are then PUT to that URL.
        val http = GlobalContext.get().get<HttpClientProvider>().httpClient
        // Encodes a blank 300 x 200 RGB image as PNG; its byte count goes into the size field of
        // the open request.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val opened: JsonObject = http.post("v1/uploads") {
            contentType(ContentType.Application.Json)
            setBody("""{"contentType":"image/png","size":${png.size}}""")
        }.body()
        http.put(opened.getValue("uploadUrl").jsonPrimitive.content) { setBody(png) }
        // Records the photo under uri with its storage key and its 300 x 200 size; without such a
        // record upscale returns null, as the second test shows.
        uploads.save(UploadImageDomainModel(uri, "", opened.getValue("storageKey").jsonPrimitive.content, 300, 200, 300, 0, 600, true, 1L))
    }

    @Test
    fun aLowResolutionPhotoIsUpscaledOnceAndRemembered() = runBlocking(Dispatchers.IO) {
        uploadPhoto("content://photos/1")
        // A target width of 600 for a 300-wide photo doubles it, so the 200 height becomes 400 and
        // the aspect ratio is kept.
        val first = upscaler.upscale("content://photos/1", 600, "bicubic")!!
        assertEquals(600 to 400, first.upscale.upscaledWidth to first.upscale.upscaledHeight)
        val upscaledUri = first.upscale.upscaledImageUri
        assertTrue(upscaler.isUpscaled(upscaledUri))
        assertEquals("content://photos/1", upscaler.getOriginalImageUri(upscaledUri))

        // The second boost of the same photo answers the stored copy without asking the API.
        val again = upscaler.upscale("content://photos/1", 600, "bicubic")!!
        assertEquals(upscaledUri, again.upscale.upscaledImageUri)
        assertEquals(0, again.upscaleData.numberOfRetries)
        // Only the returned copy counts as upscaled; the original uri does not.
        assertFalse(upscaler.isUpscaled("content://photos/1"))
    }

    @Test
    fun aPhotoNeverUploadedIsNotUpscaled() = runBlocking(Dispatchers.IO) {
        assertNull(upscaler.upscale("content://photos/2", 600, "bicubic"))
        assertNull(upscaler.getByOriginalImageUri("content://photos/2"))
    }
}

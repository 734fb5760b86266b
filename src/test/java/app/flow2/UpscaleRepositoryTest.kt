/*
 * Checks the upscale use case end to end. A PNG is uploaded through the app's own HTTP client, the
 * use case upscales it by its storage key, and the result is downloaded again so its pixels can be
 * measured. The use case and the client are both resolved lazily from Koin, and tearDown stops
 * Koin after each test. A key that was never uploaded must come back as a domain error.
 */
package app.flow2

import api.client.HttpClientProvider
import app.response.ApiError
import app.response.DomainError
import app.response.SuccessResult
import app.upscale.UpscaleRequestDomainModel
import com.quarera.pelredor.ShopBackendRule
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.readRawBytes
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** The boost's upscale (UpscaleRepository from the app's Koin graph) against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class UpscaleRepositoryTest {
    @get:Rule
    val backend = ShopBackendRule()

    /**
     * Lazy, so the lookup runs on first use inside a test, after the rule has run, and not when
     * the test class is constructed.
     */
    private val upscale: UpscaleUseCase by lazy { GlobalContext.get().get() }
    private val http by lazy { GlobalContext.get().get<HttpClientProvider>().httpClient }

    @After
    fun tearDown() = stopKoin()

    /** Uploads a [width] x [height] photo the way the app's uploads go (open, then PUT the bytes); answers its key. */
    private suspend fun upload(width: Int, height: Int): String {
        // Encodes a blank RGB image of the given size as PNG in memory. Its byte count is sent as
        // the declared size when the upload is opened.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // Opening the upload answers JSON with an uploadUrl, where the bytes are PUT, and a
        // storageKey that names the stored file. getValue throws if either field is absent.
        val opened: JsonObject = http.post("v1/uploads") {
            contentType(ContentType.Application.Json)
            setBody("""{"contentType":"image/png","size":${png.size}}""")
        }.body()
        // The key is returned only after the PUT call has returned.
        http.put(opened.getValue("uploadUrl").jsonPrimitive.content) { setBody(png) }
        return opened.getValue("storageKey").jsonPrimitive.content
    }

    @Test
    fun anUploadedPhotoComesBackUpscaled() = runBlocking {
        val key = upload(300, 200)
        val result = upscale.upscale(UpscaleRequestDomainModel("bicubic", key)) as SuccessResult
        val answer = result.value
        assertEquals("bicubic", answer.data.modelProviderUsed)
        // Worked example: a 300 x 200 upload is expected back at 600 x 400, twice each side.
        assertEquals(listOf(600, 400), answer.data.sizeOutput)
        // The upscaled image is stored under a new key instead of replacing the upload.
        assertTrue(answer.upscaled.storageKey != key)

        // Decodes the downloaded bytes so the actual pixel size is checked, not only the reported
        // sizeOutput.
        val image = ImageIO.read(ByteArrayInputStream(http.get(answer.upscaled.url).readRawBytes()))
        assertEquals(600 to 400, image.width to image.height)
    }

    @Test
    fun anUnknownPhotoIsRefused() = runBlocking {
        val result = upscale.upscale(UpscaleRequestDomainModel("bicubic", "up-missing")) as ApiError
        assertTrue(result.type.toString(), result.type is DomainError)
        // Reads the error's text and passes only if NOT_FOUND appears in its toString. That same
        // text is shown as the message if the check fails.
        assertTrue(result.type.toString(), result.type.toString().contains("NOT_FOUND"))
    }
}

/*
 * Runs a PDF upload end to end on Robolectric against the shop held by the backend rule. A PDF is
 * written into the app's files dir and uploaded, and its layer record is polled until it appears
 * as uploaded. The shop's stored upload is then checked for content type and bytes, a second
 * upload of the same file is shown to send nothing, and clearing removes both the record and the
 * file.
 */
package pdfupload

import app.designinfo.data.LayerRepository
import app.flow7.LoadingState
import app.startup.ServiceLocator
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.app.PelreDorApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pdfinfo.PdfFileInfo
import pdfinfo.PdfRecord
import java.io.File

/** The designed products' PDF upload: each PDF goes to the backend once, its record keeps it from going again. */
@RunWith(RobolectricTestRunner::class)
class PdfUploaderTest {
    /**
     * The rule's shop keeps every upload it receives, keyed by storage key, and the assertions
     * below read from it.
     */
    @get:Rule
    val backend = ShopBackendRule()

    /**
     * Stopping Koin after each test lets the next Robolectric application start its own graph
     * instead of finding one already running.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aPdfIsUploadedOnceAndRecorded() = runBlocking {
        val application = RuntimeEnvironment.getApplication() as PelreDorApp
        // The uploader is the value returned by invoking the app's ServiceLocator, and the cast
        // fails if that value is not a PdfUploader.
        val uploader = ServiceLocator(application, 9)() as PdfUploader
        val records = GlobalContext.get().get<LayerRepository>()
        val pdf = File(application.filesDir, "pdfs/card.pdf").apply { parentFile!!.mkdirs(); writeBytes("%PDF-1.4 card".toByteArray()) }
        // The path carries a file: prefix, and the same string is used below as the record's
        // lookup key.
        val card = PdfFileInfo("file:" + pdf.path, "design-1", "layer-1")

        // The second entry, with an empty path, is sent alongside the real file, and the count
        // below expects only one upload to reach the shop.
        uploader.uploadPdfs(listOf(card, PdfFileInfo("", "design-1", "layer-3")))
        // The upload finishes asynchronously, so the record is polled until getLayer's result
        // unwraps to a non-null PdfRecord.
        val uploaded = waitFor { records.getLayer(card.path, "design-1", "layer-1").unwrap() as PdfRecord? }
        assertEquals(true, uploaded.isUploaded)
        assertEquals(1, backend.shop.uploads.size)
        val upload = backend.shop.uploads.getValue(uploaded.storageKey)
        assertEquals("application/pdf", upload.contentType)
        assertEquals("%PDF-1.4 card", String(upload.bytes!!))

        // This file's record is already marked uploaded, so this call must send nothing, and the
        // sleep gives any extra upload time to arrive before the count is checked.
        uploader.uploadPdfs(listOf(card))
        Thread.sleep(300)
        assertEquals(1, backend.shop.uploads.size)

        uploader.clearLocalPdfs()
        assertNull((records.getLayer(card.path, "design-1", "layer-1") as LoadingState).data)
        assertFalse(pdf.exists())
    }

    /**
     * Calls read every 50 ms and returns its first non-null result, and after 30 seconds check
     * throws an IllegalStateException with the message "timed out".
     */
    private suspend fun <T : Any> waitFor(read: suspend () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            read()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }
}

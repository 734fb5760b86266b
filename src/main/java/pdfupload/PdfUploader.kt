/*
 * Uploads local PDF files to remote storage and records each result in a local store. uploadPdfs
 * works on the given scope's IO dispatcher and handles files one at a time: it skips files whose
 * stored record is already uploaded, hashes the file, asks the upload service for upload info,
 * then uploads. It saves either a record with the storage key and an uploaded flag, or an error
 * record. Each file's failure is caught, so the remaining files are still tried.
 */
package pdfupload

import android.content.Context
import com.quarera.core.model.upload.UploadInfoDomainModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.designinfo.data.LayerRepository
import app.flow7.LoadingState as Success
import pdfinfo.PdfFileInfo
import pdfinfo.PdfRecord
import app.log.UiHelpers
import app.response.SuccessResult
import response.valueOrNull
import storage.TestDatabaseFactory
import app.sync.UploadRepository
import app.support.SharedUtils
import x30.a_2
import java.io.File
import java.io.IOException

class PdfUploader(
    context: Context,
    private val pdfStore: LayerRepository,
    private val uploadService: UploadRepository,
    private val scope: CoroutineScope
) : PdfSyncService {
    private val fileStore = TestDatabaseFactory(context.filesDir, Dispatchers.IO)

    suspend fun clearLocalPdfs() {
        pdfStore.deleteAllEntries()
        // The store's entries are deleted first; then the "pdfs" entry under the root directory,
        // if listed, is handed to a helper.
        fileStore.rootDir.listFiles()?.find { it.name == "pdfs" }?.let { dy.i_2.K(it) }
    }

    fun uploadPdfs(pdfFileInfos: List<PdfFileInfo>) {
        // Infos with an empty path are dropped here and get no record at all.
        val pdfFiles = pdfFileInfos.filter { it.path.length > 0 }

        // Returns at once; the caller is not told when the uploads finish.
        scope.launch(Dispatchers.IO) {
            a_2.a.a("Uploading PDFs: ${pdfFiles.size}")
            pdfFiles.forEach { pdfFile ->
                a_2.a.a("Uploading PDF: ${pdfFile.path}")

                try {
                    val savedLayer = pdfStore.getLayer(pdfFile.path, pdfFile.name, pdfFile.key).let{
                        // A stored record counts only when the result is a Success with a non-null
                        // value; anything else is treated as not yet uploaded.
                        if (it.unwrap() != null && it is Success) it.unwrap() as PdfRecord? else null
                    }
                    if (savedLayer?.isUploaded == true) {
                        a_2.a.a("PDF already uploaded")
                        // Leaves only this file's iteration; the loop goes on to the next file.
                        return@forEach
                    }

                    val pdf = File(f10.m_2.E0("file:", pdfFile.path))
                    val sha256 = SharedUtils.computeSha256Hex(pdf)
                    val sizeIn: Int = pdf.length().toInt()
                    val contentType = "application/pdf"
                    val uploadInfoAPI = uploadService.fetchUploadInfo(sha256, sizeIn, contentType)
                    // Stays null unless the file upload itself succeeded
                    var storageKey: String? = null
                    val json = (uploadInfoAPI.valueOrNull() as UploadInfoDomainModel?)
                    json?.let{
                        val uploadResponse = uploadService.uploadFile(json.uploadableUrl, pdf, contentType)
                        if (uploadResponse is SuccessResult) {
                            // The key is set only when the upload info was fetched and the upload
                            // returned SuccessResult; otherwise the error record below is saved.
                            storageKey = json.storageKey
                        }
                    }

                    storageKey?.let {
                        saveUploadedPdf(pdfFile.path, pdfFile.name, pdfFile.key, storageKey = it)
                    } ?: run {
                        reportUploadError(pdfFile.path,pdfFile.name,pdfFile.key,"Storage key null")
                    }

                } catch (e: IOException) {
                    reportUploadError(pdfFile.path,pdfFile.name,pdfFile.key,"IOException: ${e.message ?: ""}")
                } catch (e: Throwable) {
                    reportUploadError(pdfFile.path,pdfFile.name,pdfFile.key, e.message ?: "",)
                }
            }
        }
    }

    private suspend fun reportUploadError(
        path: String,
        name: String,
        key: String,
        throwableMsg: String
    ) {
        UiHelpers.logAndReport(LOG_ERROR + throwableMsg, true)
        // An empty key and a false flag are saved, so the next call tries this file again.
        pdfStore.save(PdfRecord(path, name, key, "",false))
    }

    private suspend fun saveUploadedPdf(
        path: String,
        name: String,
        key: String,
        storageKey: String,
    ) {
        a_2.a.a("PDF: $path uploaded")
        // The true flag makes later calls skip this file at the isUploaded check.
        val layer = PdfRecord(path, name, key, storageKey = storageKey,true)
        pdfStore.save(layer)

    }

    companion object {
        private const val LOG_ERROR = "Error creating PDF file: "
    }
}

package storage

import kotlinx.coroutines.CoroutineDispatcher
import java.io.File

/** The app's file folder [rootDir] and the dispatcher for its file work (written from pdfupload.PdfUploader, which
 * keeps its PDFs under `rootDir/pdfs`). */
class TestDatabaseFactory(val rootDir: File, val dispatcher: CoroutineDispatcher)

package app.designinfo.data

import app.flow7.Outcome
import upload.UploadPdfInfo

/**
 * The upload records of the designed products' PDFs (LayerDataSource implements it; pdfupload.PdfUploader calls it): each
 * answer is an [Outcome] (LoadingState holding the value, FailureState holding what was thrown); [getLayer] holds null
 * when the PDF has no record.
 */
interface LayerRepository {
    suspend fun save(result: UploadPdfInfo): Outcome

    suspend fun getLayer(uri: String, designInfoId: String, layerId: String): Outcome

    suspend fun getAllLayers(): Outcome

    suspend fun deleteAllEntries(): Outcome

    suspend fun deleteAll(): Outcome
}

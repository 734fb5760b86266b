package app.designinfo.data

import app.flow7.Outcome
import pdfinfo.PdfRecord

/**
 * The upload records of the designed products' PDFs, written from pdfupload.PdfUploader's calls: each answer is an
 * [Outcome] (LoadingState holding the value, FailureState holding what was thrown); [getLayer] holds null when the
 * PDF has no record.
 */
interface LayerRepository {
    suspend fun save(record: PdfRecord): Outcome

    suspend fun getLayer(uri: String, designInfoId: String, layerId: String): Outcome

    suspend fun deleteAllEntries(): Outcome
}

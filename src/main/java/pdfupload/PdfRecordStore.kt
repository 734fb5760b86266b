package pdfupload

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.designinfo.data.LayerRepository
import app.flow7.FailureState
import app.flow7.LoadingState
import app.flow7.Outcome
import pdfinfo.PdfRecord

/**
 * The [LayerRepository] of PdfUploader: the PDFs' upload records in the app database's `uploadPdf` table (one row per
 * PDF, design info and layer), so a PDF uploaded once is not sent again.
 */
class PdfRecordStore(private val database: RoomDatabase) : LayerRepository {

    override suspend fun save(record: PdfRecord): Outcome = answer {
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO `uploadPdf` (`pdfUri`,`designInfoId`,`layerId`,`storageKey`,`isUploaded`) VALUES (?,?,?,?,?)"
            ).use {
                it.bindText(1, record.path)
                it.bindText(2, record.name)
                it.bindText(3, record.key)
                it.bindText(4, record.storageKey)
                it.bindBoolean(5, record.uploaded)
                it.step()
            }
        }
    }

    override suspend fun getLayer(uri: String, designInfoId: String, layerId: String): Outcome = answer {
        performSuspending(database, true, false) { connection ->
            connection.prepare(
                "SELECT `storageKey`, `isUploaded` FROM `uploadPdf` WHERE `pdfUri` = ? AND `designInfoId` = ? AND `layerId` = ?"
            ).use {
                it.bindText(1, uri)
                it.bindText(2, designInfoId)
                it.bindText(3, layerId)
                if (it.step()) PdfRecord(uri, designInfoId, layerId, it.getText(0), it.getBoolean(1)) else null
            }
        }
    }

    override suspend fun deleteAllEntries(): Outcome = answer {
        performSuspending(database, false, true) { connection -> connection.prepare("DELETE FROM `uploadPdf`").use { it.step() } }
    }

    private suspend fun answer(block: suspend () -> Any?): Outcome = try {
        LoadingState(block())
    } catch (e: Exception) {
        FailureState(null, e)
    }
}

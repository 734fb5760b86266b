/*
 * Converts between UploadPdfInfo and UploadPdfEntity around the layerDao of the given AppDatabase
 * and turns each DAO outcome into UI state. Write and delete methods return Done on success or an
 * error from HashHelper.createError, then convert it with toUiState. Read methods wrap their
 * result in Success, or log through UiHelpers.logAndReport and return a LocalErrorResponse, then
 * convert it with toUiStateFromResult. The only state held is the database, so the methods can be
 * called in any order.
 */
package app.designinfo.data

import com.quarera.services.localDatasource.db.AppDatabase
import app.log.UiHelpers
import logstorage.toUiState
import logstorage.toUiStateFromResult
import cart.UploadPdfEntity
import response.Done
import response.LocalErrorResponse
import response.Success
import util.HashHelper
import upload.UploadPdfInfo

/**
 * Every layerDao call is wrapped so a failure comes back as UI state instead of propagating.
 * Throwable is caught, so Errors are turned into failures too.
 */
class LayerDataSource(private val database: AppDatabase) : LayerRepository {

    /**
     * Copies all five fields of the UploadPdfInfo into a new UploadPdfEntity before saving,
     * ignores the DAO's return value and yields Done.
     */
    override suspend fun save(result: UploadPdfInfo) =
        try {
            database.layerDao().saveUploadedPdf(
                UploadPdfEntity(
                    designInfoId = result.designInfoId,
                    layerId = result.layerId,
                    pdfUri = result.pdfUri,
                    storageKey = result.storageKey,
                    isUploaded = result.isUploaded
                )
            )
            Done
        } catch (e: Throwable) {
            // The value of the whole try expression, Done or this error, is what toUiState
            // receives, and the original exception is passed along with its message.
            HashHelper.createError("safeExecute: ", e.message, true, e)
        }.toUiState()

    /**
     * Looks up one stored PDF by uri, design info id and layer id; a missing row gives
     * Success(null) rather than a failure, so callers must handle a null payload.
     */
    override suspend fun getLayer(
        uri: String,
        designInfoId: String,
        layerId: String
    ) =
        try {
            val entity = database.layerDao().getUploadedPdf(uri, designInfoId, layerId)
            Success(
                entity?.let {
                    UploadPdfInfo(
                        designInfoId = it.designInfoId,
                        layerId = it.layerId,
                        pdfUri = it.pdfUri,
                        storageKey = it.storageKey,
                        isUploaded = it.isUploaded
                    )
                }
            )
        } catch (e: Throwable) {
            // Read failures are logged here and wrapped as LocalErrorResponse, because
            // toUiStateFromResult takes a result type rather than the HashHelper error used by the
            // write methods.
            UiHelpers.logAndReport("safeExecute: " + e.message, true)
            LocalErrorResponse(e)
        }.toUiStateFromResult()

    override suspend fun getAllLayers() =
        try {
            // An empty table yields Success with an empty list, not a failure.
            Success(
                database.layerDao().getAllUploadedPdfs().map { entity ->
                    UploadPdfInfo(
                        designInfoId = entity.designInfoId,
                        layerId = entity.layerId,
                        pdfUri = entity.pdfUri,
                        storageKey = entity.storageKey,
                        isUploaded = entity.isUploaded
                    )
                }
            )
        } catch (e: Throwable) {
            UiHelpers.logAndReport("safeExecute: " + e.message, true)
            LocalErrorResponse(e)
        }.toUiStateFromResult()

    override suspend fun deleteAllEntries() =
        try {
            database.layerDao().deleteUploadedPdfs()
            Done
        } catch (e: Throwable) {
            HashHelper.createError("safeExecute: ", e.message, true, e)
        }.toUiState()

    /**
     * This calls layerDao().deleteAll, a different DAO method from the deleteUploadedPdfs used
     * by deleteAllEntries.
     */
    override suspend fun deleteAll() =
        try {
            database.layerDao().deleteAll()
            Done
        } catch (e: Throwable) {
            HashHelper.createError("safeExecute: ", e.message, true, e)
        }.toUiState()

}

/*
 * Turns image rows from the dao into UploadImageDomainModel values and back, copying the same ten
 * fields each way. Each suspend method wraps its dao call in a try that catches any Throwable, so
 * failures come back as values instead of being thrown. save and clearCache yield Done or a
 * createError result, which toUiState converts. loadAll, insertAll and findByUri yield Success or
 * LocalErrorResponse, which toUiStateFromResult converts. observeUploads has no such guard.
 */
package app.media3

import app.log.UiHelpers
import logstorage.toUiState
import logstorage.toUiStateFromResult
import cart.UploadImageEntity
import datasource.MediaSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import response.Done
import response.LocalErrorResponse
import response.Success
import upload.UploadImageDomainModel
import util.HashHelper

/**
 * The class keeps no state beyond source, so its methods need no particular call order.
 */
class MediaRepository(private val source: MediaSource, ) :ImageUploadRepository {
    /**
     * A dao failure does not propagate. Any Throwable is logged, and the value of the createError
     * call, not Done, goes to toUiState.
     */
    override suspend fun save(image: UploadImageDomainModel) = (try {
        // lastModifiedDate is the one field whose name changes, becoming imageLastModifiedDate on
        // the entity.
        source.dao.insert( UploadImageEntity(
            width = image.width,
            height = image.height,
            initialWidth = image.initialWidth,
            orientation = image.orientation,
            recommendedWidth = image.recommendedWidth,
            imageLastModifiedDate = image.lastModifiedDate,
            imageUriString = image.imageUriString,
            compressedImageUriString = image.compressedImageUriString,
            storageKey = image.storageKey,
            isUploaded = image.isUploaded,
        ))
        // Done is reached only after insert returns without throwing.
        Done
    } catch (e: Throwable) {
        HashHelper.createError("safeExecute: ", e.message, true, e)
    }).toUiState()

    /**
     * An empty table gives Success wrapping an empty list, not an error.
     */
    override suspend fun loadAll() = (try {
        Success(source.dao.getAll().map { image->
           UploadImageDomainModel(
               width = image.width,
               height = image.height,
               initialWidth = image.initialWidth,
               orientation = image.orientation,
               recommendedWidth = image.recommendedWidth,
               lastModifiedDate = image.imageLastModifiedDate,
               imageUriString = image.imageUriString,
               compressedImageUriString = image.compressedImageUriString,
               storageKey = image.storageKey,
               isUploaded = image.isUploaded,
           )
        })
    } catch (e: Throwable) {
        // A null exception message is interpolated as the text "null" in this log line.
        UiHelpers.logAndReport("safeExecute: ${e.message}", true)
        // The caught throwable travels inside LocalErrorResponse, so the caller still gets the
        // cause.
        LocalErrorResponse(e)
    }).toUiStateFromResult()


    /**
     * A throw from the dao flow or from this mapping reaches the collector unhandled, and each
     * emission is mapped again as a whole list.
     */
    override fun observeUploads(): Flow<List<UploadImageDomainModel?>?> = source.dao.getAllFlow().map { images ->
        images.map { image ->
            UploadImageDomainModel(
                width = image.width,
                height = image.height,
                initialWidth = image.initialWidth,
                orientation = image.orientation,
                recommendedWidth = image.recommendedWidth,
                lastModifiedDate = image.imageLastModifiedDate,
                imageUriString = image.imageUriString,
                compressedImageUriString = image.compressedImageUriString,
                storageKey = image.storageKey,
                isUploaded = image.isUploaded,
            )
        }
    }


    override suspend fun insertAll(images: ArrayList<UploadImageDomainModel?>) = (try {
        // The returned models are built from what dao.insertAll returns, not from the images
        // argument.
        Success(source.dao.insertAll(images).map { image ->
        UploadImageDomainModel(
             width = image.width,
             height = image.height,
             initialWidth = image.initialWidth,
             orientation = image.orientation,
             recommendedWidth = image.recommendedWidth,
             lastModifiedDate = image.imageLastModifiedDate,
             imageUriString = image.imageUriString,
             compressedImageUriString = image.compressedImageUriString,
             storageKey = image.storageKey,
             isUploaded = image.isUploaded,
        )
        })
    } catch (e: Throwable) {
        UiHelpers.logAndReport("safeExecute: ${e.message}", true)
        LocalErrorResponse(e)
    }).toUiStateFromResult()


    /**
     * delete takes no arguments here, and a failure is handled the same way as in save.
     */
    override suspend fun clearCache() = (try {
        source.dao.delete()
        Done
    } catch (e: Throwable) {
        HashHelper.createError("safeExecute: ", e.message, true, e)
    }).toUiState()


    override suspend fun findByUri(imageUri: String?) = (try {
       // A missing row gives Success(null), which keeps "not found" apart from a
       // LocalErrorResponse failure. A null imageUri is passed to the dao unchanged.
       Success(source.dao.findByUri(imageUri)?.let { image->
           UploadImageDomainModel(
               width = image.width,
               height = image.height,
               initialWidth = image.initialWidth,
               orientation = image.orientation,
               recommendedWidth = image.recommendedWidth,
               lastModifiedDate = image.imageLastModifiedDate,
               imageUriString = image.imageUriString,
               compressedImageUriString = image.compressedImageUriString,
               storageKey = image.storageKey,
               isUploaded = image.isUploaded,
           )
       })
    } catch (e: Throwable) {
        UiHelpers.logAndReport("safeExecute: ${e.message}", true)
        LocalErrorResponse(e)
    }).toUiStateFromResult()

}

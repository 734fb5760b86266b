/*
 * Flow collector that converts upstream values before passing them to a downstream collector, with
 * the conversion picked by flags. With 0, cached image entries become PhotoDomainModel objects.
 * With any other value, a PermissionState becomes a Success or LocalErrorResponse. Permission
 * handling reads and writes the repository's shared state, lastRefreshTime and ready fields, which
 * throttle how often gallery images are queried again.
 */
package app.gallery2

import android.net.Uri
import app.file.getFileSizeBytes
import gallery.ImageCacheDomainModel
import gallery.PermissionState
import gallery.PermissionStatus
import app.log.DebugLog
import app.log.ErrorReporter
import app.photo.PhotoDomainModel
import app.ui.common.ViewKind
import kotlinx.coroutines.flow.FlowCollector
import response.LocalErrorResponse
import response.Success

internal class PhotoFileMappingCollector(
    private val collector: FlowCollector<Any?>,
    private val repository: GalleryRepository,
    private val flags: Int
) : FlowCollector<Any?> {


    override suspend fun emit(value: Any?) {
        when (flags) {
            0 -> {
                // Unchecked cast: a value of another type throws ClassCastException here.
                emitPhotos(value as List<ImageCacheDomainModel>)
            }
            else -> {
                emitPermissionResult(value as PermissionState)
            }
        }
    }

    private suspend fun emitPhotos(photoData: List<ImageCacheDomainModel>) {
        // Entries whose cached file cannot be loaded map to null and stay in the list. sortedBy
        // places them before all non-null entries.
        val photos = photoData.mapIndexed { index, imageCacheDomainModel ->
            val file = repository.cache.loadCachedFile(imageCacheDomainModel.imageCacheUriString)

            file?.let { uncacheFile ->
                val size = ViewKind.getImageSize(repository.context, Uri.fromFile(uncacheFile))
                // The entry's position in the input list is passed as one of the fields.
                PhotoDomainModel(
                    Uri.fromFile(uncacheFile),
                    size.first,
                    size.second,
                    index,
                    "",
                    getFileSizeBytes(uncacheFile),
                    System.currentTimeMillis(),
                    0,
                    "",
                    uncacheFile.lastModified(),
                )
            }
        }.sortedBy { it?.id }
        collector.emit(photos)
    }


    private suspend fun emitPermissionResult(state: PermissionState) {
        val result = when (state.status) {
            PermissionStatus.GRANTED -> {
                try {
                    // Failures are reported and emitted as a LocalErrorResponse instead of being
                    // thrown.
                    Success(loadGrantedState(state.forceRefresh))
                } catch (e: Throwable) {
                    ErrorReporter.report("safeExecute: " + e.message, true)
                    LocalErrorResponse(e)
                }
            }

            PermissionStatus.PARTIAL -> {
                try {
                    // The result is stored in repository.state, so a later non-forced GRANTED call
                    // reuses it if both parts are non-empty.
                    repository.queryRecentImages().also { repository.state = it }.let {
                        Success(it)
                    }
                } catch (e: Throwable) {
                    ErrorReporter.report("safeExecute: " + e.message, true)
                    LocalErrorResponse(e)
                }
            }


            else -> LocalErrorResponse(PosterSection)
        }
        collector.emit(result)
    }

    private suspend fun loadGrantedState(forceRefresh: Boolean): CartCallback {
        val prevState = repository.state
        // Without forceRefresh, the gallery is queried only when either part of the cached state
        // is empty. Otherwise the cached state is returned.
        if (!forceRefresh) {
            // Avoid querying unnecessarily
            if (prevState.first.isEmpty() || prevState.second.isEmpty()) {
                repository.state = repository.queryGalleryImages()
            }
            return repository.state
        }

        // Integer division truncates: a refresh 4999 ms ago gives 4, so no refresh yet, and the
        // log shows 1.
        val lastUpdatedSec = (System.currentTimeMillis() - repository.lastRefreshTime) / 1000L
        val ableToUpdateImage = lastUpdatedSec >= 5
        // Throttling applies only when the cached state is fully populated. A refresh happens if
        // at least 5 seconds have passed or the ready flag is set. Each refresh stamps the time
        // and clears ready.
        if (prevState.first.isNotEmpty() && prevState.second.isNotEmpty()) {
            DebugLog.log("can update images :${ableToUpdateImage}, ${5-lastUpdatedSec}")
            if (ableToUpdateImage || repository.ready) {
                repository.state = repository.queryGalleryImages()
                repository.lastRefreshTime = System.currentTimeMillis()
                repository.ready = false
            }
        } else {
            repository.state = repository.queryGalleryImages()
            repository.lastRefreshTime = System.currentTimeMillis()
            repository.ready = false
        }
        return repository.state
    }
}

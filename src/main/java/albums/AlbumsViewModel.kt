package albums

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import albumcontract.AlbumDetailsUiEvent
import app.analytics3.AnalyticsEventLogger
import app.gallery.albumdetails.AlbumPhotoEventHandler
import app.gallery.albumdetails.SelectionFollowUpEvent
import app.gallery2.GalleryRepository
import app.photo.PhotoDomainModel
import com.quarera.pelredor.features.gallery.screens.albumdetails.AlbumDetailsEvent
import com.quarera.pelredor.features.gallery.screens.albumdetails.AlbumDetailsState
import com.quarera.pelredor.features.gallery.screens.albums.AlbumsState
import com.quarera.pelredor.features.gallery.screens.albums.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import selection.SelectedPhoto

/**
 * The albums tab and an album's details: the MediaStore buckets of the last gallery query, each with the count of
 * its photos selected for prints. Loading until the first query answers (the screen asks for one on resume).
 */
class AlbumsViewModel(private val galleryRepository: GalleryRepository, private val analytics: AnalyticsEventLogger) : ViewModel() {

    val photoSelection = galleryRepository.repository

    /** The photo an album's details show full screen, if any. */
    val fullscreenPhoto = MutableStateFlow<PhotoDomainModel?>(null)

    private val queries: Flow<Int> = galleryRepository.imageChangedLiveData.asFlow()

    val state: StateFlow<AlbumsState> = combine(queries, photoSelection.selected) { _, selected ->
        val albums = galleryRepository.state.albums
        if (albums.isEmpty()) {
            AlbumsState.Empty
        } else {
            val chosen = selected.map { it.imageUriString }.toSet()
            Success(albums.map { album ->
                album.copy(selectedPhotosCount = photosOf(album.bucketId).count { it.imageUriString in chosen })
            })
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, AlbumsState.Loading)

    /** The album [albumId]'s photos, newest first, marked when selected; null while the album is not known. */
    fun albumDetails(albumId: String): Flow<AlbumDetailsState.Success?> =
        combine(state, photoSelection.selected, fullscreenPhoto) { albums, selected, fullscreen ->
            val album = (albums as? Success)?.albums?.firstOrNull { it.bucketId == albumId } ?: return@combine null
            val chosen = selected.map { it.imageUriString }.toSet()
            val images = photosOf(albumId).map { it.copy(isSelected = it.imageUriString in chosen) }
            AlbumDetailsState.Success(album, images, images.size, fullscreen)
        }

    fun togglePhoto(photo: PhotoDomainModel) {
        photoSelection.togglePhoto(photo.id, photo.height, photo.width, "albums")
    }

    /** Selects every photo of the album, or deselects them all when all are selected. */
    fun selectAllOrDeselectAll(albumId: String) {
        photoSelection.toggleAll(photosOf(albumId).map { SelectedPhoto(it.id, it.width, it.height, "albums") })
    }

    fun showFullscreen(photo: PhotoDomainModel?) = fullscreenPhoto.update { photo }

    /** An album details event ([AlbumPhotoEventHandler]'s): tracked, then a photo's selection or full-screen view. */
    fun onEvent(event: AlbumDetailsUiEvent) {
        analytics.trackAndReturn(event)
        when (event) {
            is AlbumDetailsEvent.SelectPhoto -> togglePhoto(event.photo)
            is AlbumDetailsEvent.ShowFullscreenPhoto -> showFullscreen(event.photo)
            SelectionFollowUpEvent -> showFullscreen(null)
        }
    }

    private fun photosOf(albumId: String) = galleryRepository.state.photos.filter { it.bucketId == albumId }
}

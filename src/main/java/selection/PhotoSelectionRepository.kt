package selection

import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The photos chosen for prints, shared by the gallery's Photos, Albums and Memories screens and the photo picker
 * (`GalleryRepository.repository`). A photo of the gallery is kept under its MediaStore id, a picked one under a new
 * token; [uriOf] gives the gallery photo's URI for an id.
 */
class PhotoSelectionRepository(private val uriOf: (Long) -> String) {

    private val items = MutableStateFlow<List<SelectedItemDomainModel>>(emptyList())
    val selected: StateFlow<List<SelectedItemDomainModel>> = items

    fun isSelected(id: Long): Boolean = items.value.any { it.id == id.toString() }

    /** Adds the photo, or removes it when it is already selected. */
    fun togglePhoto(id: Long, height: Int, width: Int, source: String) {
        items.update { list ->
            if (list.any { it.id == id.toString() }) list.filterNot { it.id == id.toString() }
            else list + item(SelectedPhoto(id, width, height, source))
        }
    }

    /** Selects every photo of [photos] when one of them is not selected yet, otherwise deselects them all. */
    fun toggleAll(photos: List<SelectedPhoto>) {
        val ids = photos.map { it.id.toString() }.toSet()
        items.update { list ->
            val chosen = list.map { it.id }.toSet()
            if (ids.all { it in chosen }) list.filterNot { it.id in ids }
            else list + photos.filterNot { it.id.toString() in chosen }.map(::item)
        }
    }

    /** A photo the picker copied into the image cache ([cacheKey] folder); it is selected at once. */
    fun addImage(uri: Uri, cacheKey: String, fileName: String, mimeType: String, width: Int, height: Int) {
        items.update {
            it + SelectedItemDomainModel(
                imageUriString = uri.toString(),
                imageWidth = width,
                imageHeight = height,
                selectedTimestamp = System.currentTimeMillis(),
                origin = cacheKey,
                fromPhotoPicker = true,
            )
        }
    }

    fun clear() {
        items.value = emptyList()
    }

    private fun item(photo: SelectedPhoto) = SelectedItemDomainModel(
        id = photo.id.toString(),
        imageUriString = uriOf(photo.id),
        imageWidth = photo.width,
        imageHeight = photo.height,
        selectedTimestamp = System.currentTimeMillis(),
        origin = photo.source,
    )
}

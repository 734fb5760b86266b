/*
 * Combines the memories list, the photo selection and the fullscreen photo into the screen's
 * state, and turns screen events into changes of the selection or of the fullscreen photo. Those
 * changes come back through the combine rather than being written into state, which starts as null
 * and is collected eagerly in viewModelScope.
 */
package memorydetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics3.AnalyticsEventLogger
import app.gallery.MemoriesRepository
import app.gallery2.GalleryRepository
import app.photo.PhotoDomainModel
import com.quarera.pelredor.features.gallery.screens.memorydetails.DismissEvent
import com.quarera.pelredor.features.gallery.screens.memorydetails.MemoryDetailsEvent
import com.quarera.pelredor.features.gallery.screens.memorydetails.MemoryDetailsState
import com.quarera.pelredor.features.gallery.screens.memorydetails.SelectAllOrDeselectAll
import com.quarera.pelredor.features.gallery.screens.memorydetails.SelectPhoto
import com.quarera.pelredor.features.gallery.screens.memorydetails.ShowFullscreenPhoto
import com.quarera.pelredor.features.gallery.screens.memorydetails.Success
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import selection.SelectedPhoto

/**
 * The memory [memoryId]'s details: its photos, marked when selected for prints ("galleryMemories"), and the photo
 * shown full screen. Null while the memory is not among the analysed memories.
 */
class MemoryDetailsViewModel(
    val memoryId: Int,
    memoriesRepository: MemoriesRepository,
    galleryRepository: GalleryRepository,
    val analytics: AnalyticsEventLogger,
) : ViewModel() {

    /**
     * The selection is both read and toggled through this one object, so a toggle reaches state
     * through its selected flow.
     */
    val photoSelection = galleryRepository.repository

    val fullscreenPhoto = MutableStateFlow<PhotoDomainModel?>(null)

    /**
     * combine emits only after all three flows have emitted once; until then, and while no memory
     * has memoryId, the value is null.
     */
    val state: StateFlow<MemoryDetailsState?> =
        combine(memoriesRepository.memories, photoSelection.selected, fullscreenPhoto) { memories, selected, fullscreen ->
            memories.firstOrNull { it.id == memoryId }?.let { memory ->
                val chosen = selected.map { it.imageUriString }.toSet()
                // A photo is marked selected when its imageUriString matches one in the selection,
                // so matching goes by URI, not by id.
                val images = memory.photos.map { it.copy(isSelected = it.imageUriString in chosen) }
                analytics.trackAndReturn(Success(memory, images, images.size, fullscreen))
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun onEvent(event: MemoryDetailsEvent) {
        // Every event passes through analytics first, even SelectAllOrDeselectAll when it ends up
        // doing nothing.
        analytics.trackAndReturn(event)
        when (event) {
            is SelectPhoto -> photoSelection.togglePhoto(event.photo.id, event.photo.height, event.photo.width, SOURCE)
            is ShowFullscreenPhoto -> fullscreenPhoto.update { event.photo }
            DismissEvent -> fullscreenPhoto.update { null }
            // Like the album screen, this does nothing unless the state is Success.
            is SelectAllOrDeselectAll -> (state.value as? Success)?.let { success ->
                photoSelection.toggleAll(success.images.map { SelectedPhoto(it.id, it.width, it.height, SOURCE) })
            }
        }
    }

    private companion object {
        /**
         * Tag passed with every toggle made from this screen.
         */
        const val SOURCE = "galleryMemories"
    }
}

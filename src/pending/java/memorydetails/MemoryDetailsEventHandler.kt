package memorydetails

import app.photo.PhotoDomainModel
import com.quarera.pelredor.features.gallery.screens.memorydetails.MemoryDetailsEvent
import com.quarera.pelredor.features.gallery.screens.memorydetails.MemoryDetailsEvent.SelectPhoto
import com.quarera.pelredor.features.gallery.screens.memorydetails.MemoryDetailsEvent.ShowFullscreenPhoto
import com.quarera.pelredor.features.gallery.screens.memorydetails.MemoryDetailsState

class MemoryDetailsEventHandler(
    private val onEvent: (MemoryDetailsEvent) -> Unit,
    private val state: MemoryDetailsState.Success,
    private val kind: Int
) : Function1<PhotoDomainModel, Unit> {
    /**
     * kind picks the reaction: 0 selects the photo and then dismisses, 1 only selects, and any
     * other value shows the photo fullscreen.
     */
    override fun invoke(photo: PhotoDomainModel) {
        when (kind) {
            0 -> {
                onEvent(SelectPhoto(state.memory.id, photo))
                // DismissEvent is always sent after SelectPhoto, never before it.
                onEvent(DismissEvent)
            }
            1 -> {
                onEvent(SelectPhoto(state.memory.id, photo))
            }
            else -> {
                onEvent(ShowFullscreenPhoto(state.memory.id, photo))
            }
        }
    }
}

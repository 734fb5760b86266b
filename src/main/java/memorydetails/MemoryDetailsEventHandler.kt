/*
 * Handles a tapped photo in a way fixed by kind at construction. Kind 0 emits SelectPhoto with the
 * memory's title and then DismissEvent. Kind 1 emits only SelectPhoto. Any other value emits
 * ShowFullscreenPhoto. The title is read from the captured Success state on each call.
 */
package memorydetails

import app.photo.PhotoDomainModel
import com.quarera.pelredor.features.gallery.screens.memorydetails.MemoryDetailsEvent
import com.quarera.pelredor.features.gallery.screens.memorydetails.DismissEvent
import com.quarera.pelredor.features.gallery.screens.memorydetails.SelectPhoto
import com.quarera.pelredor.features.gallery.screens.memorydetails.ShowFullscreenPhoto
import com.quarera.pelredor.features.gallery.screens.memorydetails.Success

class MemoryDetailsEventHandler(
    private val onEvent: (MemoryDetailsEvent) -> Unit,
    private val state: Success,
    private val kind: Int
) : Function1<PhotoDomainModel, Unit> {
    override fun invoke(photo: PhotoDomainModel) {
        when (kind) {
            0 -> {
                onEvent(SelectPhoto(state.memory.memoryTitle, photo))
                onEvent(DismissEvent)
            }
            1 -> {
                onEvent(SelectPhoto(state.memory.memoryTitle, photo))
            }
            else -> {
                onEvent(ShowFullscreenPhoto(state.memory.memoryTitle, photo))
            }
        }
    }
}

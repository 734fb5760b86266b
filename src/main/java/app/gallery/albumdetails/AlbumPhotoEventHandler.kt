/*
 * Maps a photo to one or two events for the album held in state, choosing by the kind fixed at
 * construction, and hands them to onEvent in the order shown.
 */
package app.gallery.albumdetails

import app.photo.PhotoDomainModel
import albumcontract.AlbumDetailsUiEvent
import com.quarera.pelredor.features.gallery.screens.albumdetails.AlbumDetailsEvent
import com.quarera.pelredor.features.gallery.screens.albumdetails.AlbumDetailsState

class AlbumPhotoEventHandler(
    private val onEvent: (AlbumDetailsUiEvent) -> Unit,
    private val state: AlbumDetailsState.Success,
    private val kind: Int,
) : (PhotoDomainModel) -> Unit {
    override fun invoke(photo: PhotoDomainModel) {
        // Any kind other than 0 or 1, such as 2 or -1, falls to the fullscreen event.
        when (kind) {
            0 -> {
                onEvent(AlbumDetailsEvent.SelectPhoto(state.album.id, photo))
                // Sent right after the selection event
                onEvent(SelectionFollowUpEvent)
            }

            1 -> onEvent(AlbumDetailsEvent.SelectPhoto(state.album.id, photo))
            else -> onEvent(AlbumDetailsEvent.ShowFullscreenPhoto(state.album.id, photo))
        }
    }
}

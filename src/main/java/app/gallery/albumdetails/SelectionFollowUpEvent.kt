package app.gallery.albumdetails

import albumcontract.AlbumDetailsUiEvent

/**
 * Closes the full-screen photo of the album details screen: [AlbumPhotoEventHandler] kind 0 sends it right after a
 * photo is selected there (the album's form of the memory details' DismissEvent; not tracked).
 */
data object SelectionFollowUpEvent : AlbumDetailsUiEvent()

/*
 * Defines album details user actions as AlbumDetailsUiEvent subclasses, each carrying the album
 * name and tagged with a @Track event name.
 */
package com.quarera.pelredor.features.gallery.screens.albumdetails

import albumcontract.AlbumDetailsUiEvent
import com.quarera.core.model.analytics.Track
import app.photo.PhotoDomainModel

sealed class AlbumDetailsEvent {
    @Track(eventName = "ui_gallery_albumDetails_photoTapped")
    data class SelectPhoto(
        val albumName: String,
        val photo: PhotoDomainModel,
    ) : AlbumDetailsUiEvent()

    /**
     * One event covers both select all and deselect all; inSelectionMode and photoCount travel
     * with it, so the handler receives the mode and count alongside the album.
     */
    @Track(eventName = "ui_gallery_albumDetails_selectAllTapped")
    data class SelectAllOrDeselectAll(
        val albumName: String,
        val inSelectionMode: Boolean,
        val photoCount: Int,
    ) : AlbumDetailsUiEvent()

    @Track(eventName = "ui_gallery_albumDetails_photoLongPressed")
    data class ShowFullscreenPhoto(
        val albumName: String,
        val photo: PhotoDomainModel,
    ) : AlbumDetailsUiEvent()
}

/*
 * Describes the loaded album details screen as an AlbumDetailsUiState subclass tagged with a
 * @Track event name.
 */
package com.quarera.pelredor.features.gallery.screens.albumdetails

import albumcontract.AlbumDetailsUiState
import gallery.AlbumDomainModel
import com.quarera.core.model.analytics.Track
import app.photo.PhotoDomainModel
import tracking.Untracked

sealed class AlbumDetailsState {

    /**
     * imagesCount is kept apart from images, so nothing here keeps the two equal; fullscreenPhoto
     * stays null until set.
     */
    @Track(eventName = "ui_gallery_albumDetails_contentDataDisplayed")
    data class Success(
        val album: AlbumDomainModel,
        @Untracked val images: List<PhotoDomainModel>,
        val imagesCount: Int,
        val fullscreenPhoto: PhotoDomainModel? = null,
    ) : AlbumDetailsUiState()

}

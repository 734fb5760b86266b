/*
 * Holds the photos screen's loaded state: the photo list, its count and an optional photo to show
 * fullscreen.
 */
package com.quarera.pelredor.features.gallery.screens.photos

import annotations.PropertyMarker
import app.photo.PhotoDomainModel
import app.viewmodel.UiStateHolder
import com.quarera.core.model.analytics.Track

/**
 * The private constructor stops outside code from creating this wrapper itself.
 */
class PhotosState private constructor() {
    /**
     * A null fullscreenImage, the default, means no photo is shown fullscreen.
     */
    @Track(eventName = "ui_gallery_photos_contentDataDisplayed")
    data class Success(
        @property:PropertyMarker val images: List<PhotoDomainModel>,
        val imagesCount: Int,
        val fullscreenImage: PhotoDomainModel? = null,
    ) : UiStateHolder()
}

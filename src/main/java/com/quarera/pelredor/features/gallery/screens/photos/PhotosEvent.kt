package com.quarera.pelredor.features.gallery.screens.photos

import app.photo.PhotoDomainModel
import app.viewmodel.UiStateHolder
import com.quarera.core.model.analytics.Track

/**
 * Private constructor: only a namespace for the nested event types, never instantiated itself.
 */
class PhotosEvent private constructor() {

    @Track(eventName = "ui_gallery_photos_photoTapped")
    data class SelectPhoto(
        val photo: PhotoDomainModel,
    ) : UiStateHolder()

    @Track(eventName = "ui_gallery_photos_photoLongPressed")
    data class ShowFullscreenPhoto(
        val photo: PhotoDomainModel,
    ) : UiStateHolder()
}

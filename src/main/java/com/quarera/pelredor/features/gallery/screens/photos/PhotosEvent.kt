/*
 * Declares the photos screen's two user events, a tap and a long press on a photo, each carrying
 * that photo.
 */
package com.quarera.pelredor.features.gallery.screens.photos

import app.photo.PhotoDomainModel
import app.viewmodel.UiEventHolder
import com.quarera.core.model.analytics.Track

/**
 * The photos screen's events; the base itself is never instantiated.
 */
sealed class PhotosEvent : UiEventHolder() {

    /**
     * The Track annotation on each event gives it its own analytics event name.
     */
    @Track(eventName = "ui_gallery_photos_photoTapped")
    data class SelectPhoto(
        val photo: PhotoDomainModel,
    ) : PhotosEvent()

    @Track(eventName = "ui_gallery_photos_photoLongPressed")
    data class ShowFullscreenPhoto(
        val photo: PhotoDomainModel,
    ) : PhotosEvent()
}

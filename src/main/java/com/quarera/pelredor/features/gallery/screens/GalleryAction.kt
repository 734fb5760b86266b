/*
 * Enumerates user actions on the gallery screen, each tagged with an analytics event name; the
 * detail actions carry a display name plus the album or memory id.
 */
package com.quarera.pelredor.features.gallery.screens

import com.quarera.core.model.analytics.Track

sealed class GalleryAction {

    @Track(eventName = "ui_gallery_openCameraTapped")
    data object OpenCamera : GalleryAction()

    @Track(eventName = "ui_gallery_openAlbumDetailsTapped")
    data class OpenAlbumDetails(
        val albumName: String,
        val albumId: String,
    ) : GalleryAction()


    @Track(eventName = "ui_gallery_openMemoryDetailsTapped")
    data class OpenMemoryDetails(
        val memoryName: String,
        val memoryId: Int,
    ) : GalleryAction()
}

/*
 * Enumerates gallery screen events, each tagged with an analytics event name via Track; most are
 * parameterless objects for media-permission handling and taps, while SelectTab carries the
 * GalleryTab chosen on the segmented bar.
 */
package com.quarera.pelredor.features.gallery.screens

import app.gallery3.GalleryTab
import com.quarera.core.model.analytics.Track

sealed class GalleryEvent {

    @Track(eventName = "ui_gallery_checkMediaPermissionState")
    data object CheckMediaPermissionState : GalleryEvent()

    @Track(eventName = "ui_gallery_requestMediaPermission")
    data object RequestMediaPermission : GalleryEvent()

    @Track(eventName = "ui_gallery_changePermissionsTapped")
    data object ChangePermissionsTapped : GalleryEvent()

    @Track(eventName = "ui_gallery_addPhotosTapped")
    data object AddPhotosTapped : GalleryEvent()

    @Track(eventName = "ui_gallery_segmentedBarTapped")
    data class SelectTab(val tab: GalleryTab) : GalleryEvent()
}

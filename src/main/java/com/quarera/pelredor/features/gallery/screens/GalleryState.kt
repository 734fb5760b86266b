/*
 * Defines the gallery screen's states as nested subclasses of GalleryScreenState, each tagged with
 * a @Track event name.
 */
package com.quarera.pelredor.features.gallery.screens

import com.quarera.core.model.analytics.Track
import gallerystate.GalleryScreenState
import app.gallery3.GalleryTab
import app.gallery4.GalleryMemoryDomainModel

class GalleryState {

    @Track(eventName = "ui_gallery_loadingDisplayed")
    data object Loading : GalleryScreenState()

    /**
     * The defaults give the Photos tab, no limited-access flag, no memories and no analysis
     * running; memoriesCount is stored apart from memories, so nothing here keeps it equal to
     * memories.size.
     */
    @Track(eventName = "ui_gallery_contentDataDisplayed")
    data class GalleryTabSelector(
        val selectedTab: GalleryTab = GalleryTab.Photos,
        val hasLimitedPhotosAccess: Boolean = false,
        val memories: List<GalleryMemoryDomainModel> = emptyList(),
        val memoriesCount: Int = 0,
        val isMemoriesAnalyzing: Boolean = false,
    ) : GalleryScreenState()

    @Track(eventName = "ui_gallery_noPhotosSelectedDisplayed")
    data object NoPhotosSelected: GalleryScreenState()

    /**
     * Defaults to true unless the creator passes false.
     */
    @Track(eventName = "ui_gallery_mediaPermissionDeniedDisplayed")
    data class MediaPermissionDenied(
        val canRequestSystemPermission: Boolean = true,
    ) : GalleryScreenState()

}

package com.quarera.pelredor.features.gallery.navigation

import com.quarera.core.model.analytics.TrackScreen
import kotlinx.serialization.Serializable

object GalleryScreens {

    @Serializable
    @TrackScreen(screenName = "PhotoGallery")
    data object Gallery : GalleryRoute()

    /**
     * albumId is a String here, while MemoryDetails takes an Int; the matching GalleryAction
     * fields use the same types.
     */
    @Serializable
    @TrackScreen(screenName = "AlbumDetail")
    data class AlbumDetails(val albumId: String) : GalleryRoute()

    @Serializable
    @TrackScreen(screenName = "MemoryDetail")
    data class MemoryDetails(val memoryId: Int) : GalleryRoute()
}

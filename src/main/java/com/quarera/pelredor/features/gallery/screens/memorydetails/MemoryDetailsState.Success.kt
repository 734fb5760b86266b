/*
 * Loaded state of the memory-details screen, holding the memory, its photos, a separate image
 * count and an optional photo to show fullscreen.
 */
package com.quarera.pelredor.features.gallery.screens.memorydetails

import annotations.PropertyMarker
import com.quarera.core.model.analytics.Track
import app.gallery4.GalleryMemoryDomainModel
import app.photo.PhotoDomainModel

/**
 * fullscreenPhoto defaults to null, so building a Success without it leaves no fullscreen photo
 * set.
 */
@Track(eventName = "ui_gallery_memoryDetails_contentDataDisplayed")
data class Success(
    val memory: GalleryMemoryDomainModel,
    @PropertyMarker
    val images: List<PhotoDomainModel>,
    val imagesCount: Int,
    val fullscreenPhoto: PhotoDomainModel? = null
) : MemoryDetailsState()

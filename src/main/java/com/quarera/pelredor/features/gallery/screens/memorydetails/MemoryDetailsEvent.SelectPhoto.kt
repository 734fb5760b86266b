/*
 * Memory-details event for a tapped photo, carrying the memory's name and the photo that was
 * tapped.
 */
package com.quarera.pelredor.features.gallery.screens.memorydetails

import com.quarera.core.model.analytics.Track
import app.photo.PhotoDomainModel

@Track(eventName = "ui_gallery_memoryDetails_photoTapped")
data class SelectPhoto(
    val memoryName: String,
    val photo: PhotoDomainModel
) : MemoryDetailsEvent()

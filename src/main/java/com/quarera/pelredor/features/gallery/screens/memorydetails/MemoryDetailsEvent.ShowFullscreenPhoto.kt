/*
 * Memory-details event asking to show one photo fullscreen; its Track event name ties it to a long
 * press rather than a tap.
 */
package com.quarera.pelredor.features.gallery.screens.memorydetails

import com.quarera.core.model.analytics.Track
import app.photo.PhotoDomainModel

@Track(eventName = "ui_gallery_memoryDetails_photoLongPressed")
data class ShowFullscreenPhoto(
    val memoryName: String,
    val photo: PhotoDomainModel
) : MemoryDetailsEvent()

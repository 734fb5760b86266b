/*
 * Memory-details event for the select-all or deselect-all action, carrying the memory name, the
 * selection-mode flag and the photo count.
 */
package com.quarera.pelredor.features.gallery.screens.memorydetails

import com.quarera.core.model.analytics.Track

@Track(eventName = "ui_gallery_memoryDetails_selectAllTapped")
data class SelectAllOrDeselectAll(
    val memoryName: String,
    val inSelectionMode: Boolean,
    val photoCount: Int,
) : MemoryDetailsEvent()

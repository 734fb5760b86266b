/*
 * UpscalingEvent command holding item and product ids, tagged through @Track; as a data class, its
 * equality compares both ids.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.EditorCommandBase
import app.cropper.UpscalingEvent

@Track(eventName = "ui_gardevia_boost_resolution_tapped")
internal data class BoostItem(
    val itemId: String,
    val productId: String
) : EditorCommandBase(), UpscalingEvent

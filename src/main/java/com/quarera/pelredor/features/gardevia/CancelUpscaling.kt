/*
 * UpscalingEvent command pairing an item id with a Long time value; data class equality compares
 * both fields.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.EditorCommandBase
import app.cropper.UpscalingEvent

@Track(eventName = "ui_upscaling_cancelTapped")
internal data class CancelUpscaling(
    val itemId: String,
    val time: Long,
) : EditorCommandBase(), UpscalingEvent

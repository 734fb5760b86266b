/*
 * UpscalingEvent command with the same six fields as UseUpscaled: item and product ids, original
 * and upscaled image URLs, a Long time and an already-upscaled flag.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.EditorCommandBase
import app.cropper.UpscalingEvent

@Track(eventName = "ui_upscaling_keepOriginalTapped")
internal data class KeepOriginal(
    val itemId: String,
    val productId: String,
    val originalImageUrl: String,
    val upscaledImageUrl: String,
    val time: Long,
    val wasAlreadyUpscaled: Boolean
) : EditorCommandBase(), UpscalingEvent

/*
 * Same item and product id payload as BoostItem, but a distinct command type with its own @Track
 * event name.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.EditorCommandBase
import app.cropper.UpscalingEvent

@Track(eventName = "ui_gardevia_cropHintBoostResolutionTapped")
internal data class BoostItemFromWarning(
    val itemId: String,
    val productId: String
) : EditorCommandBase(), UpscalingEvent

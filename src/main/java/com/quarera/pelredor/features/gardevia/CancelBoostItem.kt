/*
 * Stateless UpscalingEvent command object with no payload besides the event name in its @Track
 * annotation.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.EditorCommandBase
import app.cropper.UpscalingEvent

@Track(eventName = "ui_gardevia_cancel_boost_tapped")
internal data object CancelBoostItem : EditorCommandBase(), UpscalingEvent

/*
 * Singleton UpscalingEvent command with no fields; because it is a data object, every use refers
 * to one instance.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.EditorCommandBase
import app.cropper.UpscalingEvent

@Track(eventName = "ui_upscaling_firstSlider")
internal data object BoostComparisonFirstSlider : EditorCommandBase(), UpscalingEvent

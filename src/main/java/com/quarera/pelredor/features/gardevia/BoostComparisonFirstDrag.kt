/*
 * Singleton editor command with no fields, marked as an UpscalingEvent and named for analytics by
 * its @Track annotation.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.EditorCommandBase
import app.cropper.UpscalingEvent

@Track(eventName = "ui_upscaling_firstDrag")
internal data object BoostComparisonFirstDrag : EditorCommandBase(), UpscalingEvent

/*
 * Field-less data object command, an UpscalingEvent whose only payload is the event name in its
 * @Track annotation.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.EditorCommandBase
import app.cropper.UpscalingEvent

@Track(eventName = "ui_upscaling_firstScale")
internal data object BoostComparisonFirstScale : EditorCommandBase(), UpscalingEvent

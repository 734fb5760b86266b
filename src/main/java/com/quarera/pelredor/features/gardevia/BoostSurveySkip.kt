/*
 * Field-less BoostActionMarker command object; its @Track annotation supplies the analytics event
 * name for the skip tap.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.BoostActionMarker
import app.cropper.EditorCommandBase

@Track(eventName = "ui_upscaling_skipTapped")
internal data object BoostSurveySkip : EditorCommandBase(), BoostActionMarker

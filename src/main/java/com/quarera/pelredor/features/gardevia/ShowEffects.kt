/*
 * Singleton BoostActionMarker command with no fields; only its @Track event name and type identify
 * the effects tap.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.BoostActionMarker
import app.cropper.EditorCommandBase

@Track(eventName = "ui_gardevia_effectsTapped")
internal data object ShowEffects : EditorCommandBase(), BoostActionMarker

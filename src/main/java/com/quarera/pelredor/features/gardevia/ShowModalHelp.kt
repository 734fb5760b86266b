/*
 * Field-less BoostActionMarker data object; its type and @Track event name are all that mark the
 * help tap.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.BoostActionMarker
import app.cropper.EditorCommandBase

@Track(eventName = "ui_gardevia_helpTapped")
internal data object ShowModalHelp : EditorCommandBase(), BoostActionMarker

/*
 * Field-less BoostActionMarker command object, set apart from the other show commands only by its
 * type and @Track name.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.BoostActionMarker
import app.cropper.EditorCommandBase

@Track(eventName = "ui_gardevia_allTapped")
internal data object ShowAll : EditorCommandBase(), BoostActionMarker

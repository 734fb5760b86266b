/*
 * BoostActionMarker command for the done tap that carries only an item count, with its own @Track
 * event name.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.BoostActionMarker
import app.cropper.EditorCommandBase

@Track(eventName = "ui_gardevia_doneTapped")
internal data class DoneClicked(val itemsCount: Int) : EditorCommandBase(), BoostActionMarker

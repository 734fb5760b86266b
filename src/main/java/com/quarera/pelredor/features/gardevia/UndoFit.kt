/*
 * BoostActionMarker command carrying item and product ids, field for field like UndoSquare but
 * with its own @Track event name.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.BoostActionMarker
import app.cropper.EditorCommandBase

@Track(eventName = "ui_gardevia_undoFitTapped")
internal data class UndoFit(
    val itemId: String,
    val productId: String
) : EditorCommandBase(), BoostActionMarker

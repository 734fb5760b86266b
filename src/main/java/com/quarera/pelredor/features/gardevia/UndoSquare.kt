/*
 * BoostActionMarker command holding item and product ids; it has the same shape as UndoFit and
 * differs only in type and @Track name.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.BoostActionMarker
import app.cropper.EditorCommandBase

@Track(eventName = "ui_gardevia_undoSquareTapped")
internal data class UndoSquare(
    val itemId: String,
    val productId: String
) : EditorCommandBase(), BoostActionMarker

/*
 * BoostActionMarker command for the close confirmation; fromLoadingScreen defaults to false when
 * the caller omits it.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.BoostActionMarker
import app.cropper.EditorCommandBase

@Track(eventName = "ui_gardevia_modal_close_confirmTapped")
internal data class Close(
    val fromLoadingScreen: Boolean = false
) : EditorCommandBase(), BoostActionMarker

/*
 * Stateless BoostActionMarker command object for the close-button tap, with no payload beyond its
 * @Track event name.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.BoostActionMarker
import app.cropper.EditorCommandBase

@Track(eventName = "ui_gardevia_closeButtonTapped")
internal data object ShowModalClose : EditorCommandBase(), BoostActionMarker

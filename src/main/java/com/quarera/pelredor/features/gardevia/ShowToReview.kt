/*
 * Singleton BoostActionMarker command with no fields, identified only by its type and its @Track
 * to-review event name.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.BoostActionMarker
import app.cropper.EditorCommandBase

@Track(eventName = "ui_gardevia_toReviewTapped")
internal data object ShowToReview : EditorCommandBase(), BoostActionMarker

/*
 * BoostActionMarker command carrying three Int sizes (total, to review, warning photos), field for
 * field like SwitchToDesignerView but with a different type and event name.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.BoostActionMarker
import app.cropper.EditorCommandBase

@Track(eventName = "ui_gardevia_switchToPlancheViewTapped")
internal data class SwitchToPlancheView(
    val totalSize: Int,
    val toReviewSize: Int,
    val warningPhotoSize: Int
) : EditorCommandBase(), BoostActionMarker

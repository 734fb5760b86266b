/*
 * BoostActionMarker command carrying three Int sizes (total, to review, warning photos), with the
 * same fields as SwitchToPlancheView but its own type and event name.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.BoostActionMarker
import app.cropper.EditorCommandBase

@Track(eventName = "ui_gardevia_switchToDesignerViewTapped")
internal data class SwitchToDesignerView(
    val totalSize: Int,
    val toReviewSize: Int,
    val warningPhotoSize: Int
) : EditorCommandBase(), BoostActionMarker

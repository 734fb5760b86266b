/*
 * BoostActionMarker command that selects by item id and also carries a warning flag and an item
 * count named nbItems.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.BoostActionMarker
import app.cropper.EditorCommandBase

@Track(eventName = "ui_gardevia_itemSelected")
internal data class SelectByItemId(
    val itemId: String,
    val isWarning: Boolean,
    val nbItems: Int
) : EditorCommandBase(), BoostActionMarker

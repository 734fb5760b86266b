/*
 * BoostActionMarker command carrying a positional index together with item and product ids, unlike
 * SelectByItemId, which has no index.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.BoostActionMarker
import app.cropper.EditorCommandBase

@Track(eventName = "ui_gardevia_itemClicked")
internal data class SelectItemByIndex(
    val index: Int,
    val itemId: String,
    val productId: String
) : EditorCommandBase(), BoostActionMarker

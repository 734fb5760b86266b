/*
 * BoostActionMarker command wrapping a single FilterType; because it is a data class, equality and
 * hashing follow that filter value.
 */
package com.quarera.pelredor.features.gardevia

import com.quarera.core.model.analytics.Track
import app.cropper.BoostActionMarker
import app.cropper.EditorCommandBase
import filters.FilterType

@Track(eventName = "ui_gardevia_filterSelected")
internal data class SelectFilter(val filter: FilterType) : EditorCommandBase(), BoostActionMarker

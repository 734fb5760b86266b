/*
 * Editor command for the add-to-cart tap, carrying an item count and a cart origin, tagged with
 * @Track and BoostActionMarker.
 */
package com.quarera.pelredor.features.gardevia

import app.boost2.CartOrigin
import com.quarera.core.model.analytics.Track
import app.cropper.BoostActionMarker
import app.cropper.EditorCommandBase

@Track(eventName = "ui_gardevia_addToCartTapped")
internal data class AddToCart(
    val itemsCount: Int,
    val origin: CartOrigin
) : EditorCommandBase(), BoostActionMarker

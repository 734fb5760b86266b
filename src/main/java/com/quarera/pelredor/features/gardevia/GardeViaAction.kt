package com.quarera.pelredor.features.gardevia

import app.cropper.EditorAction
import app.cropper.ItemState
import com.quarera.core.model.analytics.Track

/**
 * Private constructor: acts only as a namespace for the nested actions.
 */
class GardeViaAction private constructor() {
    /** Opens the multi-product selector with the given item state. */
    @Track(eventName = "ui_gardevia_openMultiProductSelectorTapped")
    data class OpenProductSelector(val itemState: ItemState) : EditorAction()

    /** Closes the gardevia. */
    @Track(eventName = "ui_gardevia_closeTapped")
    data class CloseAction(val navigateToCart: Boolean = true) : EditorAction()
}

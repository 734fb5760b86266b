package com.quarera.pelredor.features.gardevia

import app.cropper.EditorAction
import app.cropper.ItemState
import com.quarera.core.model.analytics.Track
import model.MultiCropperItem

/**
 * The editor's actions that leave it or open another screen (the review screen's onAction).
 */
sealed interface GardeViaAction {
    /** Opens the multi-product selector with the given item state. */
    @Track(eventName = "ui_gardevia_openMultiProductSelectorTapped")
    data class OpenProductSelector(val itemState: ItemState) : EditorAction(), GardeViaAction

    /** Closes the gardevia. */
    @Track(eventName = "ui_gardevia_closeTapped")
    data class CloseAction(val navigateToCart: Boolean = true) : EditorAction(), GardeViaAction

    /** Opens the item's options sheet (the review screen handles it itself). */
    data class ShowItemOptions(val item: MultiCropperItem) : EditorAction(), GardeViaAction

    /** Removes the item of the confirmed remove modal. */
    data class RemoveItem(val dialog: app.cropper2.RemoveItem) : EditorAction(), GardeViaAction
}

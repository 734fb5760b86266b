/*
 * Registers a design view with a MultipleDesignController at most once and starts loading its
 * fonts. Under the controller's loadingFlag mutex it builds a DesignFontController and wires its
 * live values into the two aggregate flows. It then records a MultipleDesignModel, resolves color
 * matrices for filter layers and launches applyFonts. The lock makes the check and the add atomic,
 * so a second call for the same view does nothing.
 */
package app.designer.layers

import app.designer.fonts.DesignFontController
import app.enums.FilterLayer
import app.enums.LayoutItem
import app.enums.ProductSize
import app.filters.toColorMatrix
import app.response.FrameRect
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

suspend fun loadFilterCoroutine(
    controller: MultipleDesignController,
    photoId: Int,
    view: DesignView,
    productFrame: FrameRect,
    filters: ArrayList<LayoutItem>,
    productSize: ProductSize
) {
    controller.loadingFlag.withLock {
        // DesignView does not override equals, so this matches by identity.
        if (controller.items.none { it.view == view }) {
            val fontManager = DesignFontController(
                controller.colorSource,
                controller::updateFontValidity,
                controller.isEnabled,
                controller.errorIconRes,
                controller.storage,
                controller.owner
            )
            // Register the new model's live data with the controller's aggregates
            val fontSelection = fontManager.fontSelection
            // The pair goes into sources first, so both the immediate update call and later
            // callbacks include it.
            controller.primaryFlow.apply {
                sources.add(photoId to fontSelection)
                addSource(fontSelection) { updateFromPhotoSources() }
                updateFromPhotoSources()
            }
            val overlayVisibleData = fontManager.overlayVisibleData
            controller.secondaryFlow.apply {
                sources.add(overlayVisibleData)
                addSource(overlayVisibleData) { updateFromSources() }
                updateFromSources()
            }
            controller.items.add(
                MultipleDesignModel(
                    photoId,
                    view,
                    productFrame,
                    fontManager
                )
            )
            val noFilters = controller.filterService.findNormalFilter()
            val processedFilters = ArrayList(filters.map { item ->
                if (item is FilterLayer) {
                    val params = item.params
                    // With no filterName the matrix is null, which overwrites any existing
                    // colorMatrix in the copy.
                    val matrix = params.filterName?.let { controller.filterService.findFilter(it).toColorMatrix() }
                    item.copy(
                        params = params.copy(colorMatrix = matrix)
                    )
                } else {
                    item
                }
            })
            if (!fontManager.loaded) {
                fontManager.loaded = true
                // launch returns at once, so applyFonts runs on the given dispatcher without
                // holding the lock.
                fontManager.scope.launch(fontManager.dispatcher) {
                    fontManager.applyFonts(
                        view,
                        noFilters,
                        productSize,
                        productFrame,
                        processedFilters
                    )
                }
            }
        }
    }
}

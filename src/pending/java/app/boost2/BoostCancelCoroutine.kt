/*
 * Reverts the current item after a boost is cancelled. It maps the item's image URI back to the
 * original image, recomputes the product crop for that image's display size, and writes the
 * restored info with a fresh quality result into the shared items state flow. If there is no
 * success state or no current item, it returns without changes. If the original URI, image info or
 * product is missing, it first calls updateFillFit with the original items and keep flag, then
 * returns. Exceptions thrown during the restore are caught and only logged as warnings.
 */
package app.boost2

import app.cropper.ItemState
import app.cropper.GardeViaSuccessState
import app.log.UiHelpers
import app.logging.DebugLog
import app.settings3.OwnedItems
import app.ui.screens.computeCropForProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.util.UUID

suspend fun boostCancelCoroutine(
    scope: CoroutineScope,
    boostHost: ItemBoostController,
    initialKeepSelected: Boolean,
    originalItems: List<ItemState>
) {
    // Only a GardeViaSuccessState carries items, so any other state or a null itemsState leaves
    // nothing to restore.
    val gardeViaState = boostHost.itemsState?.value as? GardeViaSuccessState ?: return
    val itemUiState = gardeViaState.items.firstOrNull { it.isCurrent } ?: return
    val itemId = itemUiState.itemId
    val originalImageUri = itemUiState.itemInfo.imageUri
    // A null from the image loader means there is no original to revert to, so the item falls back
    // to updateFillFit.
    val originalUri = boostHost.imageLoader.getOriginalImageUri(originalImageUri)
    if (originalUri == null) {
        UiHelpers.logAndReport("Boost: originalImageUri is null: $originalImageUri", isWarning = true)
        boostHost.updateFillFit(originalItems, initialKeepSelected, itemUiState.itemId)
        return
    }

    // Because runCatching is inline, the return statements inside it exit boostCancelCoroutine
    // itself, while thrown exceptions are captured in result.
    val result = runCatching {
        val originalInfo = boostHost.galleryRepository.getImageItem(originalUri)
        if (originalInfo == null) {
            boostHost.updateFillFit(originalItems, initialKeepSelected, itemUiState.itemId)
            UiHelpers.logAndReport("Boost: original image not found: $originalUri", isWarning = true)
            return
        }
        val product = boostHost.catalogRepository.products.value?.products?.firstOrNull { it.id == itemUiState.productId }
        if (product == null) {
            boostHost.updateFillFit(originalItems, initialKeepSelected, itemUiState.itemId)
            UiHelpers.logAndReport("Boost: product not found: ${itemUiState.productId}", isWarning = true)
            return
        }
        // The crop corners are recomputed from the original's display width and height, keeping
        // the item's existing crop mode.
        val computed = product.computeCropForProduct(
            originalInfo.displayWidth,
            originalInfo.displayHeight,
            itemUiState.itemInfo.cropMode
        )
        // Point the item back at the original image with a crop recomputed for its size
        val restoredInfo = itemUiState.itemInfo.copy(
            imageUri = originalUri,
            imageWidth = originalInfo.displayWidth,
            imageHeight = originalInfo.displayHeight,
            x1 = computed.x1,
            y1 = computed.y1,
            x2 = computed.x2,
            y2 = computed.y2
        )
        DebugLog.log("Boost cancelled: restored to $originalUri")
        // Face counts are computed once, before the state update. A null result leaves both counts
        // null and makes canConvertToSquare false.
        val faceResult = boostHost.boostUpscaler.countBorderOverlap(restoredInfo, product)
        val settings = boostHost.settings
        // update may run its lambda more than once if the flow changes concurrently. The item is
        // therefore matched by itemId inside the lambda, and a state that is no longer a success
        // passes through unchanged.
        boostHost.itemsState?.update { state ->
            if (state is GardeViaSuccessState) {
                state.copy(items = state.items.map { item ->
                    if (item.itemId == itemId) {
                        val isFittingResult = boostHost.isFitting(
                            restoredInfo.cropWidth(),
                            restoredInfo,
                            itemUiState.productId
                        )
                        // A new random renderId sets this restored version apart from the item's
                        // previous one.
                        val stateId = UUID.randomUUID().toString()
                        val canConvertToSquare = faceResult?.hasFacesOutsideCrop() == true
                        // If settings is not OwnedItems, this cast throws. runCatching then
                        // catches the exception and it is reported below, with the state left
                        // unchanged.
                        val ownedItems = settings as OwnedItems
                        val quality = ProductItemHelper.resolveQuality(
                            restoredInfo,
                            itemUiState.productId,
                            restoredInfo.cropMode,
                            ownedItems.hasItem(itemUiState.itemId),
                            canConvertToSquare,
                            ownedItems.itemCount(itemUiState.itemId),
                            isFittingResult,
                            boostHost.catalogRepository,
                            initialKeepSelected,
                            originalItems
                        )
                        item.copy(
                            quality = quality,
                            itemInfo = restoredInfo,
                            renderId = stateId,
                            outsideCropFaceCount = faceResult?.outsideCropCount,
                            totalFaceCount = faceResult?.totalCount,
                            originalDate = originalInfo.lastModifiedDate,
                            isFitting = isFittingResult
                        )
                    } else {
                        item
                    }
                })
            } else {
                state
            }
        }
    }

    // Only thrown failures reach this point, because the early returns have already left the
    // function.
    val error = result.exceptionOrNull()
    if (error != null) {
        UiHelpers.logAndReport("Boost cancel: error: ${error.message}", isWarning = true)
    }
}

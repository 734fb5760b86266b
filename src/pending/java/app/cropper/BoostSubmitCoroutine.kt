/*
 * Drives two view-model actions. startBoostInit resets the settings' changed flag, signals a mode
 * change, hands the view-model scope and state to fitGroupManager, and launches a step on its
 * dispatcher. submitBoostItems, only for a success state, adds each item to the cart through the
 * crop repository, then calls filterSelected(false) and reports the item count.
 */
package app.cropper

import androidx.lifecycle.viewModelScope
import app.crop.CropInfo
import app.settings3.OwnedItems
import app.ui6.CoroutineStep
import kotlinx.coroutines.launch

class BoostSubmitCoroutine(private val viewModel: GardeViaViewModel) {

    fun startBoostInit() {
        (viewModel.cropSettings as OwnedItems).changed = false
        viewModel.onModeChanged()

        val itemBoostController = viewModel.fitGroupManager
        val state = viewModel.state
        val scope = viewModel.viewModelScope

        // Both fields are set before the launch, which runs on pendingUpload and gives the step
        // the controller.
        itemBoostController.pendingUpload = scope
        itemBoostController.itemsState = state

        itemBoostController.pendingUpload.launch(
            itemBoostController.dispatcher,
            block = CoroutineStep(itemBoostController, null, 13)
        )
    }

    fun submitBoostItems() {
        val currentState = viewModel.state.value
        if (currentState is GardeViaSuccessState) {
            val items = currentState.items
            for (item in items) {
                val productId = item.productId
                val itemId = item.itemId
                val originalItem = item.itemInfo

                // The cart entry uses the id of the product that findProduct returns, not
                // productId itself.
                val product = viewModel.findProduct(productId)

                val cropSettings = viewModel.cropSettings
                val cropInfo = CropInfo(
                    originalItem.x1,
                    originalItem.y1,
                    originalItem.x2,
                    originalItem.y2
                )

                // hasFaceWarning is true only for ZoomQuality; both boost flags query cropSettings
                // by itemId, and the cast there throws unless it is OwnedItems.
                viewModel.cropRepository.addItemToCart(
                    itemId,
                    product.id,
                    item.quantity,
                    originalItem.imageUri,
                    originalItem.imageWidth,
                    originalItem.imageHeight,
                    System.currentTimeMillis(),
                    item.origin,
                    originalItem.cropMode,
                    cropInfo,
                    item.brightness,
                    item.contrast,
                    item.saturation,
                    item.selectedFilter.id,
                    isSelected = false,
                    hasFaceWarning = item.warning == QualityWarning.ZoomQuality,
                    isViewed = item.viewed,
                    hasFaceOutsideCrop = item.hasOutsideCropFaces(),
                    numberOfFaces = item.totalFaceCount,
                    numberOfFacesOutsideCrop = item.outsideCropFaceCount,
                    hasPendingBoost = (cropSettings as OwnedItems).hasPendingItem(itemId),
                    hasBoost = cropSettings.hasItem(itemId),
                    isUpscaled = item.isUpscaled,
                    imageModifiedDate = item.imageModifiedDate
                )
            }

            // Runs once after the loop, so onItemsAdded receives the whole list size, which is 0
            // when items is empty.
            viewModel.cropRepository.let { repository ->
                repository.filterSelected(false)
                repository.cropEvents.onItemsAdded(items.size)
            }
        }
    }
}

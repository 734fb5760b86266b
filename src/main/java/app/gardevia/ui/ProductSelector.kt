package app.gardevia.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.compose.helpers.miniCatalogContent
import app.cropper.ItemState
import coil3.compose.AsyncImage
import gardevia.ConfirmEvent
import gardevia.GardeViaViewModel
import gardevia.IncreaseQuantityEvent
import gardevia.UpdateItemStateEvent
import model.MultiCropperItem
import org.koin.androidx.compose.koinViewModel

/**
 * The review screen's product selector for [item] (its item sheet, opened from the item's title): the editor's
 * mini-catalog (gardevia.GardeViaViewModel, from Koin) on the item's state, drawn by miniCatalogContent under the
 * photo. The mini-catalog counts from 0 for each item; it starts here at the item's quantity, through its own
 * increase event. Its confirm (logged by the mini-catalog) hands the chosen product and quantity to [onConfirm];
 * its cancel (logged) to [onDismiss].
 */
@Composable
fun ProductSelector(item: MultiCropperItem, onConfirm: (productId: String, quantity: Int) -> Unit, onDismiss: () -> Unit) {
    val viewModel: GardeViaViewModel = koinViewModel()
    LaunchedEffect(item.id) {
        viewModel.onEvent(UpdateItemStateEvent(item.toItemState()))
        repeat(item.quantity) { viewModel.onEvent(IncreaseQuantityEvent) }
    }
    val state = viewModel.uiState.collectAsState().value ?: return
    miniCatalogContent(
        state.quantityToAdd, state.baseQuantity, state.imageUri, item.filter, item.brightness, item.contrast, item.saturation,
        state.productGroups, state.products, state.selectedProductGroupId, state.selectedProduct, state.previewItemInfo,
        viewModel::onEvent,
        { action ->
            viewModel.onEvent(action)
            if (action is ConfirmEvent) onConfirm(action.selectedProductId, maxOf(state.baseQuantity, 1)) else onDismiss()
        },
    ) {
        AsyncImage(
            model = state.imageUri, contentDescription = item.title, contentScale = ContentScale.Fit,
            modifier = Modifier.fillMaxWidth().height(160.dp),
        )
    }
}

/** The item as the mini-catalog takes it (app.cropper.ItemState): its product, photo and crop, effects and quantity. */
private fun MultiCropperItem.toItemState() = ItemState(
    itemId = id, productId = sourceId, productName = title, isCurrent = isSelected, warning = null, canConvertToSquare = false,
    isFillFitEnabled = canChangeFillMode, itemInfo = frameInfoOf(itemInfo, cropRatio), quantity = quantity,
    brightness = brightness, contrast = contrast, saturation = saturation, selectedFilter = filter, origin = "", updateDesigner = "",
    viewed = viewed, imageOrientation = 0, totalFaceCount = null, outsideCropFaceCount = null, isUpscaled = isBoosted,
    isUpscalable = canBoost, debugFacesEnabled = false,
)

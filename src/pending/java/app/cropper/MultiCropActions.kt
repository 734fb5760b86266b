/*
 * Crop screen actions written as view-model extensions. Removing the confirmed item happens in one
 * state update: it logs the removal, drops the current item and moves the current marker to a
 * neighbour, switching to NoMoreItems once the list empties. Retrying relaunches pending uploads
 * for the order service's order id, only when isPelteRexEnabled is set.
 */
package app.cropper

import com.quarera.services.order.OrderServiceImpl
import kotlinx.coroutines.flow.update
import app.upload2.SessionObserverImpl
import app.analytics3.GardeViaAnalytics

fun GardeViaViewModel.dismissPelteRexError() {
    dismissError()
}

fun GardeViaViewModel.confirmRemoveItemAction() {
    pelteRexState.update { current ->
        if (current !is GardeViaSuccessState) return@update current
        val currentIndex = current.items.indexOfFirst { it.isCurrent }
        // Without a current item there is nothing to remove, so the state is returned unchanged.
        if (currentIndex < 0) return@update current
        val item = current.items[currentIndex]
        (analytics as GardeViaAnalytics).eventLogger.logEvent(
            "ui_gardevia_removeItem_confirmTapped",
            mapOf("itemId" to item.itemId),
        )
        val updated = current.items.toMutableList().also { it.removeAt(currentIndex) }
        val newItems = if (updated.isNotEmpty()) {
            // Keeps the same position, or the new last one: removing index 2 of 3 items marks new
            // index 1 current.
            val clampedIndex = minOf(currentIndex, updated.lastIndex)
            updated.mapIndexed { index, itemState ->
                itemState.copy(isCurrent = index == clampedIndex)
            }
        } else {
            emptyList()
        }
        current.copy(
            items = newItems,
            showRemoveConfirmation = false,
            mode = if (newItems.isEmpty()) GardeViaMode.NoMoreItems else null,
        )
    }
}

fun GardeViaViewModel.currentOrderId() =
    (orderService as OrderServiceImpl).getOrderId()

suspend fun GardeViaViewModel.retryUploadAction() {
    if (isPelteRexEnabled) {
        (sessionObserver as SessionObserverImpl)
            .relaunchPendingUploads((orderService as OrderServiceImpl).getOrderId())
    }
}

/*
 * Builds a suspend block that fetches cart items, queries stores near the given coordinates and
 * turns the answer into UI state. Mapped stores are split into available and other stores. No
 * stores at all gives SectionEntry, an API error gives PosterSection, and otherwise StoreSelection
 * is shown with addResponse passed through.
 */
package app.store

import app.response.ApiError
import app.response.SuccessResult
import kotlinx.coroutines.flow.update
import location.LocationModel

internal fun StoreSelectionViewModel.fetchNearbyStores(
    nearbyLocation: LocationModel,
    addResponse: Boolean
): suspend () -> Unit = {
    val cartItems = locationProvider.fetchItems()
    val coordinates = nearbyLocation.coordinates
    when (val result = storeApi.findStoresNearby(coordinates.latitude, coordinates.longitude, cartItems.toList())) {
        is SuccessResult -> {
            val (availableStores, otherStores) = result.value.stores
                .map { store -> mapStore(store, cartItems) }
                .partition { it.isAvailable }

            if (availableStores.isEmpty() && otherStores.isEmpty()) {
                uiState.value = SectionEntry
            } else {
                // The preferred store is moved to the top of the available stores.
                val preferredIndex = availableStores.indexOfFirst { it.isNoteFull() }
                // Index 0 already leads and -1 means none, so only a positive index moves; for
                // example, index 2 of [A, B, C] gives [C, A, B].
                val sortedStores = if (preferredIndex > 0) {
                    availableStores.toMutableList().apply { add(0, removeAt(preferredIndex)) }
                } else {
                    availableStores
                }
                uiState.value = StoreSelection(
                    sortedStores,
                    otherStores,
                    addResponse
                )
            }
        }
        is ApiError -> uiState.update { PosterSection }
    }
}

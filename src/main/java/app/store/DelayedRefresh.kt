package app.store

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

// Loads cities for the latest query once it has stayed unchanged for 300 ms.
internal fun StoreSelectionViewModel.refreshCitiesWithDelay(): suspend () -> Unit = {
    storeCity.debounce(300L).collectLatest { locationModel ->
        loadCities(locationModel)
    }
}

/**
 * The location request runs only when the returned block is invoked, not when it is created.
 */
internal fun StoreSelectionViewModel.requestLocationJob(): suspend () -> Unit = {
    requestLocation()
}

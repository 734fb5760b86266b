/*
 * Builds an observer for locationSource.lock that reacts to the states of a location lookup. A
 * LoadingState carrying a city and a Location selects that city as a LocationModel. A progress
 * state shows LatestOrder, and a failure state shows PosterSection.
 */
package app.store

import android.location.Location
import androidx.lifecycle.Observer
import app.flow7.EmptyState
import app.flow7.FailureState
import app.flow7.LoadingState
import app.flow7.ProgressState
import location.Coordinates
import location.LocationModel

internal fun StoreSelectionViewModel.fetchStoreObserver() =
    object : Observer<Any?> {
        override fun onChanged(value: Any?) {
            when (value) {
                is LoadingState -> {
                    (value.unwrap() as Pair<String, Location>?)?.let { location ->
                        val (city, coordinate) = location
                        val latestLocation = LocationModel(city, Coordinates(coordinate.latitude, coordinate.longitude))
                        selectCity(latestLocation, addResponse = true)
                    }
                    // Loading, failure and empty states detach the observer, so it acts on one
                    // final result, while progress keeps it attached; a null payload skips
                    // selection but still detaches.
                    locationSource.lock.removeObserver(this)
                }
                is ProgressState -> {
                    uiState.value = LatestOrder
                }
                is FailureState -> {
                    uiState.value = PosterSection
                    locationSource.lock.removeObserver(this)
                }
                is EmptyState -> {
                    locationSource.lock.removeObserver(this)
                }
            }
        }
    }

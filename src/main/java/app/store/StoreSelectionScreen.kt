/*
 * JvmName gives the file's class the name StoreSelectionKt. The screen collects the view model's
 * UI state and search text, and it starts the delayed city lookup once. It then draws one branch
 * per state: a list of cities, the stores near a place, the recent stores, an error text or a
 * progress spinner. Typing writes straight into storeCity. Choosing a city goes back to the view
 * model, and the callbacks report what was shown or tapped.
 */
@file:JvmName("StoreSelectionKt")

package app.store

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.store.model.AvailableStoreDomainModel
import com.quarera.pelredor.cvs.R
import location.LocationModel

/**
 * The pickup store's selection (`StoreSelectionKt.StoreSelectionScreen`, which the first commit's ComposableLambda
 * kind 0 draws; declared nowhere there): the search text goes to [StoreSelectionViewModel.storeCity], whose cities
 * are looked up once it rests (refreshCitiesWithDelay); a city, or the device's location, lists the stores near it
 * (StoreSelection), and without a search the last pickup store and the stores near it show (RecentStores). The five
 * reports are StoreSelectionHandler's kinds 0 to 4; an available store is chosen through StoreSelectionAction.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun StoreSelectionScreen(
    viewModel: StoreSelectionViewModel,
    onStoreSelected: (AvailableStoreDomainModel) -> Unit,
    onLocationTapped: (LocationModel) -> Unit,
    onSearchTextChanged: (String) -> Unit,
    onLocationsDisplayed: (List<LocationModel>) -> Unit,
    onStoresDisplayed: (List<AvailableStoreDomainModel>) -> Unit,
    onStoreTapped: (Pair<AvailableStoreDomainModel, Boolean>) -> Unit,
    onBack: () -> Unit,
    onUseMyLocation: () -> Unit,
) {
    // A new state value recomposes the screen and picks the branch drawn below.
    val state by viewModel.uiState.collectAsState()
    // The text field shows only this value, so typed text appears once storeCity holds it.
    val query by viewModel.storeCity.collectAsState()
    // One index is shared by every StoreSelectionAction. It starts at 0 and the stores are
    // numbered from 1, so no store matches at first.
    val selected = remember { mutableIntStateOf(0) }
    // refreshCitiesWithDelay returns a function, and that function is invoked here. Because the
    // effect is keyed on viewModel, it runs once per view model and is cancelled when the screen
    // leaves composition.
    LaunchedEffect(viewModel) { viewModel.refreshCitiesWithDelay()() }
    // A tap first reports the store paired with whether its list came from the device's location,
    // then calls onStoreSelected.
    @Composable
    fun stores(stores: List<AvailableStoreDomainModel>, withGeolocation: Boolean) = stores.forEachIndexed { index, store ->
        StoreCard(store, StoreSelectionAction(selected, index + 1, { onStoreTapped(store to withGeolocation); onStoreSelected(store) }, store, 0))
    }
    // Nothing here is lazy, so every card is composed at once; the scroll state lets a long list
    // scroll inside the one Column.
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        // Writing storeCity drives the delayed city lookup, and the text is reported through
        // onSearchTextChanged as well.
        OutlinedTextField(query, { viewModel.storeCity.value = it; onSearchTextChanged(it) }, Modifier.fillMaxWidth().testTag("city"))
        TextButton(onClick = onUseMyLocation) { Text(stringResource(R.string.checkout_select_store_use_my_location)) }
        when (val current = state) {
            is CitySelection -> {
                // CitySelection's lists come untyped, so they are cast here under the function's
                // UNCHECKED_CAST suppression.
                val cities = current.cities as List<LocationModel>
                // Because the effect is keyed on the state object, the report fires once per new
                // CitySelection rather than on each recomposition.
                LaunchedEffect(current) { onLocationsDisplayed(cities) }
                cities.forEach { city ->
                    TextButton(onClick = { onLocationTapped(city); viewModel.selectCity(city, false) }) { Text(city.name) }
                }
            }
            is StoreSelection -> {
                val available = current.availableStores as List<AvailableStoreDomainModel>
                val unavailable = current.unavailableStores as List<AvailableStoreDomainModel>
                // Available and unavailable stores are reported as one list, available first, once
                // per StoreSelection.
                LaunchedEffect(current) { onStoresDisplayed(available + unavailable) }
                stores(available, current.withGeolocation)
                // Unavailable stores get a null handler, so their card's button is disabled.
                unavailable.forEach { StoreCard(it, null) }
            }
            is RecentStores -> stores(listOfNotNull(current.lastPickupStore) + current.alsoNearbyStores, false)
            // Both names are objects, so these branches match by equality.
            SectionEntry, PosterSection -> Text(stringResource(R.string.checkout_error_message), Modifier.testTag("noStore"))
            // Each of the three waiting states shows the same spinner.
            StoreSelectionUiState.Loading, StoreSelectionUiState.SearchingCity, LatestOrder -> CircularProgressIndicator()
            else -> Unit
        }
    }
}

/** A store: name, address, distance, today's hours and what it can't print; [onClick] null for an unavailable one. */
@Composable
private fun StoreCard(store: AvailableStoreDomainModel, onClick: (() -> Any?)?) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // enabled follows whether a handler exists; the safe call makes a tap with no handler do
        // nothing.
        TextButton(onClick = { onClick?.invoke() }, enabled = onClick != null) { Text(store.name) }
        Text(store.street)
        Text(stringResource(R.string.checkout_select_store_available_store_city_with_state_code_and_zip_code, store.city, store.stateCode, store.zipCode))
        // A null distance or a null opening hours drops its line.
        store.distance?.let { Text(stringResource(R.string.checkout_select_store_available_distance_miles, it)) }
        store.openingHours?.let { Text(stringResource(R.string.checkout_select_store_available_opening_hours, it.openTime, it.closeTime)) }
        // Only unavailable stores list their unprintable products, joined with commas.
        if (!store.isAvailable) {
            Text(stringResource(R.string.checkout_select_store_available_unavailable_products, store.unavailableProducts.joinToString()))
        }
    }
}

/*
 * Drives a store picker: it loads the remembered store and up to three nearby alternatives, and
 * publishes the result as a single UI state flow. loadStores sets Loading, then reads the wanted
 * product ids and the cached store id, and resolves the cached store through the store API. If
 * that store is available, it asks for stores near it. Every store response passes through
 * mapStore, which decides availability, picks the matching opening-hours entry and computes the
 * distance in miles from the last known device location. City search and city selection replace
 * the same state flow with their own states.
 */
package app.store

import android.location.Location
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiConfig
import app.feature.Feature
import app.feature.FeatureFlags
import app.flow7.Outcome
import app.location.LocationUpdater
import app.pluginconfig.ItemListFetcher
import app.pluginconfig.Settings
import app.pluginconfig.SettingsImpl
import app.response.ApiError
import app.response.SuccessResult
import app.store.model.AvailableStoreDomainModel
import app.store.model.OpeningHoursDomainModel
import app.store.model.StoreDomainModel
import api.ApiResponseHandler
import location.Coordinates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import location.LocationModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class StoreSelectionViewModel(
    internal val storeApi: StoreApi,
    private val settings: Settings,
    internal val locationProvider: ItemListFetcher,
    private val config: ApiConfig,
    internal val locationSource: LocationUpdater,
    featureFlags: FeatureFlags,
) : ViewModel() {

    /**
     * Starts as Loading because init launches loadStores at once; each later load or search
     * overwrites this single value.
     */
    private val _uiState = MutableStateFlow<StoreSelectionUiState>(StoreSelectionUiState.Loading)
    val uiState = _uiState

    val storeCity = MutableStateFlow("")

    val cityName = MutableStateFlow("")
    val searchQuery = MutableStateFlow("")

    private val locationObserver = Observer<Any?> {
        viewModelScope.launch {
            loadStores()
        }
    }

    /**
     * The launch runs on viewModelScope, so the first load is cancelled if the ViewModel is
     * cleared before it finishes.
     */
    init {
        viewModelScope.launch {
            loadStores()
        }
        // Only the local flag decides this, and both city flows get the same preset name.
        if (featureFlags.isLocalFeatureEnabled(Feature.AUTO_SELECT_STORE)) {
            cityName.value = "Conesus"
            storeCity.value = "Conesus"
        }
    }

    fun selectCity(city: LocationModel, addResponse: Boolean) {
        cityName.value = city.name
        // SearchingCity is set synchronously, before the coroutine is launched, so observers see
        // it even if the fetch is slow.
        _uiState.value = StoreSelectionUiState.SearchingCity
        viewModelScope.launch { fetchNearbyStores(city, addResponse)() }
    }

    /** The cities whose names match [query] (CitySelection); an empty query or a failed search leaves the state. */
    suspend fun loadCities(query: String) {
        if (query.isBlank()) return
        val result = ApiResponseHandler(config).requestItem(query)
        if (result is SuccessResult) {
            // Each result is copied into a fresh LocationModel with its own Coordinates, so the UI
            // state holds no API response objects.
            _uiState.value = CitySelection(ArrayList(result.data.locations.map {
                LocationModel(it.name, Coordinates(it.coordinates.latitude, it.coordinates.longitude))
            }))
        }
    }

    /** Selects the city of the device's next location (fetchStoreObserver). */
    fun requestLocation() {
        locationSource.lock.observeForever(fetchStoreObserver())
    }

    /**
     * If no usable cached store is found, the state becomes Empty and no nearby search is made.
     * Otherwise it becomes Display with the cached store plus at most three alternatives.
     */
    suspend fun loadStores() {
        _uiState.value = StoreSelectionUiState.Loading
        val productIds = locationProvider.fetchItems()
        val cachedStoreId = cachedStoreId()
        // A separate list copy is passed to the API calls, while the original list is used for the
        // availability checks in mapStore.
        val touchedIds = productIds.toList()
        val sync = selectedStore(productIds, cachedStoreId, touchedIds)
        val nearby = nearbyStores(productIds, touchedIds, sync)
        val choice = when (sync) {
            null -> StoreSelectionUiState.Empty
            else -> Display(sync, nearby)
        }
        _uiState.value = choice
    }

    private suspend fun nearbyStores(
        productIds: List<String>,
        touchedIds: List<String>,
        sync: AvailableStoreDomainModel?,
    ): List<AvailableStoreDomainModel> {
        // Without a selected store there is no coordinate to search around, so the result is
        // empty. The same happens when the selected store reports isNoteFull.
        if (sync == null || sync.isNoteFull()) return emptyList()
        return when (val find = storeApi.findStoresNearby(sync.latitude, sync.longitude, touchedIds)) {
            is ApiError -> emptyList()
            is SuccessResult -> find.value.stores.mapStores(productIds)
                .filter { scope -> scope.isAvailable && scope.storeId != sync.storeId && scope.isNoteFull() }
                .take(3)
        }
    }

    /**
     * Returns null in three cases: there is no cached id, the lookup fails, or the store is
     * offline or lacks any wanted product.
     */
    private suspend fun selectedStore(
        productIds: List<String>,
        cachedStoreId: String?,
        touchedIds: List<String>,
    ): AvailableStoreDomainModel? {
        if (cachedStoreId == null) return null
        when (val find = storeApi.findStoreById(cachedStoreId, touchedIds)) {
            is ApiError -> return null
            is SuccessResult -> {
                val remote = mapStore(find.value, productIds)
                if (remote.isAvailable) return remote
            }
        }
        return null
    }

    fun mapStore(item: StoreDomainModel, productIds: List<String>): AvailableStoreDomainModel {

        val storeCoordinates = item.coordinates
        val storeCapabilities = item.capabilities
        val storeAddress = item.address

        // With an empty productIds list, containsAll is true, so an online store counts as
        // available. Duplicate ids in productIds are kept as they are in unavailableProducts.
        val isAvailable = item.status == "online" && storeCapabilities.products.containsAll(productIds)
        val unavailableProducts = productIds.filter { productId ->
            storeCapabilities.products.none { it == productId }
        }

        val passengerTime = item.estimatedPickupTime
        val timeZone = item.timeZone
        val openingHours = item.openingHours

        // Opening hours are only resolved when the pickup time, the time zone and a non-empty list
        // are all present; otherwise the field is null.
        val openingHoursDomainModel: OpeningHoursDomainModel? = if (!openingHours.isNullOrEmpty() && passengerTime != null && timeZone != null) {
            findClosestOpenAt(passengerTime, timeZone, openingHours)
        } else null

        // Distance stays null unless the location value is an Outcome whose unwrapped Pair holds a
        // Location as its second element. As a worked number, 3218.68 m divided by 1609.34 gives
        // 2.0 miles.
        val distance = (((locationSource.lock.value as? Outcome)?.unwrap() as? Pair<*, *>)?.second as? Location)?.let {
            val startLocation = Location(null as String?).apply {
                latitude = it.latitude
                longitude = it.longitude
            }
            val endLocation = Location(null as String?).apply {
                latitude = storeCoordinates.latitude
                longitude = storeCoordinates.longitude
            }
            val distanceInMeters = startLocation.distanceTo(endLocation).toDouble()
            distanceInMeters / 1609.34 // convert meters to miles
        }

        return AvailableStoreDomainModel(
            storeId = item.id,
            street = storeAddress.streetAddress,
            city = storeAddress.city,
            stateCode = storeAddress.stateCode,
            zipCode = storeAddress.zipCode,
            isAvailable = isAvailable,
            unavailableProducts = unavailableProducts,
            estimatedPickupTime = passengerTime,
            brand = item.brand,
            name = item.name,
            latitude = storeCoordinates.latitude,
            longitude = storeCoordinates.longitude,
            timeZone = timeZone,
            openingHours = openingHoursDomainModel,
            distance = distance,
            note = item.note
        )

    }

    private fun List<StoreDomainModel>.mapStores(productIds: List<String>): List<AvailableStoreDomainModel> = map {
        mapStore(it, productIds)
    }

    /**
     * Returns the first entry, in list order, that opens on the pickup's calendar day or later and
     * closes at or after the pickup time. For example, take a pickup at 18:30 on day D with
     * entries D 09:00-17:00 and D+1 09:00-17:00. The first entry matches the day but closes before
     * 18:30, so the second entry is returned.
     */
    private fun findClosestOpenAt(
        passengerTime: Long,
        timeZone: String,
        hours: List<OpeningHoursDomainModel>
    ): OpeningHoursDomainModel? {
        var returningValue: OpeningHoursDomainModel? = null
        // Both the pickup instant and the parsed entry times are read in the store's own time
        // zone, so comparing YEAR and DAY_OF_YEAR refers to the store's local date.
        val passengerCalendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone)).apply {
            timeInMillis = passengerTime
        }
        for (openingHour in hours) {
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
            formatter.timeZone = TimeZone.getTimeZone(timeZone)
            // day and openTime are joined into the yyyy-MM-dd'T'HH:mm pattern, so day must be a
            // date and openTime an hours-and-minutes string.
            val date = formatter.parse("${openingHour.day}T${openingHour.openTime}")
            val openTimeCalendar = date?.let {
                Calendar.getInstance(TimeZone.getTimeZone(timeZone)).apply {
                    time = it
                }
            }

            val formatter2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
            formatter2.timeZone = TimeZone.getTimeZone(timeZone)
            val date2 = formatter2.parse("${openingHour.day}T${openingHour.closeTime}")
            val closeTimeCalendar = date2?.let {
                Calendar.getInstance(TimeZone.getTimeZone(timeZone)).apply {
                    time = it
                }
            }

            if (openTimeCalendar != null && closeTimeCalendar != null) {
                val foundOpenSlot = (openTimeCalendar.get(Calendar.YEAR) == passengerCalendar.get(Calendar.YEAR)
                        && openTimeCalendar.get(Calendar.DAY_OF_YEAR) == passengerCalendar.get(Calendar.DAY_OF_YEAR))
                    || (passengerCalendar < openTimeCalendar)

                if (foundOpenSlot) {
                    if (passengerCalendar <= closeTimeCalendar) {
                        returningValue = openingHour
                        break
                    }
                }

            } else {
                // A single entry whose open or close time cannot be turned into a calendar makes
                // the whole result null, even if an earlier entry was already checked.
                return null
            }
        }
        return returningValue
    }

    override fun onCleared() {
        // Detaches the observer so no further location change launches a reload, and stops the
        // location updates that the selection started.
        locationSource.lock.removeObserver(locationObserver)
        locationSource.removeLocationUpdates()
        super.onCleared()
    }

    // Recent stores are kept comma-separated; the first non-empty entry is the selected store
    private fun cachedStoreId(): String? {
        // The cast requires the SettingsImpl implementation. As examples, "a,b" gives "a", ",b"
        // gives "b", and both "" and ",," give null.
        val recentStores = (settings as SettingsImpl).keyValueStorage.get("recent_stores", null, String::class) as String?
            ?: return null
        return if (recentStores.contains(",")) {
            recentStores.split(",").firstOrNull { it.isNotEmpty() }
        } else {
            recentStores.takeIf { it.isNotEmpty() }
        }
    }

}

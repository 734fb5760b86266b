/*
 * Turns store selection UI callbacks into analytics events. The constructor fixes kind, and each
 * invoke casts its argument to the type that kind expects, then logs one named event through
 * owner, which must also be an AnalyticsEventLogger or the cast throws.
 */
package app.checkout

import app.analytics3.AnalyticsEventLogger
import app.analytics3.AttributionEvents
import app.store.model.AvailableStoreDomainModel
import location.LocationModel

/**
 * Reports store selection UI events; [kind] selects which event is sent.
 */
class StoreSelectionHandler(private val owner: AttributionEvents, private val kind: Int) : Function1<Any?, Unit> {

    /**
     * Kind 0 expects a LocationModel and kind 1 a String. Kinds 2 and 3 expect lists, and every
     * other kind expects a Pair of store and Boolean. A wrong argument type throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val location = p as LocationModel
                val analytics = owner as AnalyticsEventLogger
                analytics.logEvent("ui_storeSelection_locationTapped", mapOf("location" to location))
                return
            }
            1 -> {
                val text = p as String
                val analytics = owner as AnalyticsEventLogger
                analytics.logEvent("ui_storeSelection_searchTextChanged", mapOf("text" to text))
                return
            }
            2 -> {
                // Only the List type is checked, so the elements are logged as they are.
                val locations = p as List<*>
                val analytics = owner as AnalyticsEventLogger
                analytics.logEvent("ui_storeSelection_locationsDataDisplayed", mapOf("locations" to locations))
                return
            }
            3 -> {
                val stores = p as List<*>
                val analytics = owner as AnalyticsEventLogger
                analytics.logEvent("ui_storeSelection_storesDataDisplayed", mapOf("stores" to stores))
                return
            }
            else -> {
                // Any kind outside 0 to 3, negative values included, lands here.
                val (store, withGeolocation) = p as Pair<AvailableStoreDomainModel, Boolean>
                // Only the store's id goes into the event, not the whole store model.
                val storeId = store.storeId
                val analytics = owner as AnalyticsEventLogger
                analytics.logEvent("ui_storeSelection_storeTapped", mapOf("storeId" to storeId, "withGeolocation" to withGeolocation))
                // Tapping a store moves on to the recap screen
                analytics.trackScreenEnter("StoreRecap", null, null)
                return
            }
        }
    }
}

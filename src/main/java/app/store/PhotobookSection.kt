package app.store

/**
 * The store selection's state (StoreSelectionViewModel's `StoreSelectionUiState`): what it lists, [CitySelection]
 * (the cities found for a search), [StoreSelection] (the stores near a city) and [RecentStores] (the last pickup
 * store and the stores near it, `Display`), or one of the states without data below. Abstract, not sealed,
 * because CitySelection is a Java class.
 */
abstract class PhotobookSection {
    private class Named(private val name: String) : PhotobookSection() {
        override fun toString() = name
    }

    companion object {
        /** The last pickup store is being looked up. */
        val Loading: PhotobookSection = Named("Loading")

        /** The stores near the chosen city are being looked up. */
        val SearchingCity: PhotobookSection = Named("SearchingCity")

        /** No usable last pickup store: the city search is offered. */
        val Empty: PhotobookSection = Named("Empty")
    }
}

typealias StoreSelectionUiState = PhotobookSection

/** The last pickup store and the stores near it. */
typealias Display = RecentStores

/** The device's location is being found. */
object LatestOrder : PhotobookSection()

/** No store near the chosen place. */
object SectionEntry : PhotobookSection()

/** The stores or the location could not be had. */
object PosterSection : PhotobookSection()

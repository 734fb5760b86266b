package app.store

/**
 * Base of what the store selection lists: [CitySelection] (the cities found for a search) and
 * [RecentStores] (the last pickup store and the stores near it). Abstract, not sealed, because
 * CitySelection is a Java class.
 */
abstract class PhotobookSection

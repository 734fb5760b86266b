/*
 * Section holding the last pickup store, which may be null, and other nearby stores.
 */
package app.store

import app.store.model.AvailableStoreDomainModel

data class RecentStores(
    val lastPickupStore: AvailableStoreDomainModel?,
    val alsoNearbyStores: List<AvailableStoreDomainModel>,
) : PhotobookSection()

/*
 * Describes a store with its status, address, coordinates, offered products and brand, plus an
 * optional pickup estimate, time zone, daily opening hours and note.
 */
package app.store.model

import location.Coordinates

data class StoreDomainModel (
    val id: String,
    val status: String,
    val timeZone: String?,
    val estimatedPickupTime: Long?,
    val address: StoreAddressDomainModel,
    val coordinates: Coordinates,
    val capabilities: StoreCapabilitiesDomainModel,
    val brand: String,
    val name: String,
    val openingHours: List<OpeningHoursDomainModel>?,
    val note: Double?
)

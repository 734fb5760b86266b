/*
 * Immutable pairing of a location name with its Coordinates.
 */
package location

data class LocationDomainModel(
    val name: String,
    val coordinates: Coordinates,
)

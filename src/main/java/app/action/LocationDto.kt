/*
 * Module-internal serializable record that pairs a location name with its coordinates.
 */
package app.action

import app.order2.CoordinatesDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quarera.api.client.action.LocationDto")
internal data class LocationDto(val name: String, val coordinates: CoordinatesDto)

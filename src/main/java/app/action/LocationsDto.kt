/*
 * Module-internal serializable wrapper around a list of LocationDto entries.
 */
package app.action

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quarera.api.client.action.LocationsDto")
internal data class LocationsDto(val locations: List<LocationDto>)

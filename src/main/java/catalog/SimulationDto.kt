/*
 * Holds a simulation image URL with its integer width and position.
 */
package catalog

import kotlinx.serialization.Serializable

@Serializable
data class SimulationDto(
    val url: String,
    val width: Int,
    val position: Int
) {
    companion object
}

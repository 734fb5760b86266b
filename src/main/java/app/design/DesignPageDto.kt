/*
 * Serializable page model that holds an ordered list of design layers.
 */
package app.design

import kotlinx.serialization.Serializable

@Serializable
data class DesignPageDto(
    val layers: List<DesignLayerDto>
)

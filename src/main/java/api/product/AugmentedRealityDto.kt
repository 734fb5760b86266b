/*
 * Serializable pair of an enabled flag and a nullable ModelDto.
 */
package api.product

import kotlinx.serialization.Serializable

@Serializable
data class AugmentedRealityDto(val enabled: Boolean, val model: ModelDto?)

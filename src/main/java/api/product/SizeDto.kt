package api.product

import kotlinx.serialization.Serializable

/**
 * A size range; SizeDtoSerializer reads and writes the two values.
 */
@Serializable
data class SizeDto(val min: Double, val max: Double)

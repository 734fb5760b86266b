package api.product

import kotlinx.serialization.Serializable

/**
 * A border's allowed widths; BorderDtoSerializer reads and writes the four values.
 */
@Serializable
data class BorderDto(val minStart: Double, val minEnd: Double, val maxStart: Double, val maxEnd: Double)

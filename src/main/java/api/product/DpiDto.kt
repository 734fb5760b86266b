package api.product

import kotlinx.serialization.Serializable

/**
 * The print resolution range; DpiDtoSerializer reads and writes the two values.
 */
@Serializable
data class DpiDto(val minDpi: Int, val maxDpi: Int)

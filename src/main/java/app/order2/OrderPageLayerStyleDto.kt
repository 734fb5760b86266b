package app.order2

import kotlinx.serialization.Serializable

/**
 * alignment has no default and is non-null, so it is required.
 */
@Serializable
data class OrderPageLayerStyleDto(
    val alignment: String,
)

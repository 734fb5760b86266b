package app.order2

import kotlinx.serialization.Serializable

/**
 * Holds only an id, and the id key is required when decoding.
 */
@Serializable
data class OrderPageLayerFilterDto(
    val id: String,
) {
    companion object
}

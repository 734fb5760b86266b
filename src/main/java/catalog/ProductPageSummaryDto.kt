package catalog

import kotlinx.serialization.Serializable

/**
 * No property has a default, so each must be present when decoding.
 */
@Serializable
data class ProductPageSummaryDto(
    val id: String,
    val name: String,
    val previewUrl: String,
    val rank: Int,
    val tags: List<String>,
    val products: List<String>
)

package catalog

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding requires all five.
 */
@Serializable
data class CategorySummaryDto(
    val id: String,
    val section: String,
    val name: String,
    val previewUrl: String,
    val rank: Int,
)

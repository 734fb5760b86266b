/*
 * Serializable category summary; the "id" and "name" JSON keys map to differently named
 * properties.
 */
package catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategorySummaryDto(
    @SerialName("id") val categoryId: String,
    val section: String,
    @SerialName("name") val categoryName: String,
    val previewUrl: String,
    val rank: Int,
)

/*
 * Holds a homepage category's id, preview URL, name, rank and icon URL.
 */
package catalog

import kotlinx.serialization.Serializable

@Serializable
data class CategoryHomepageDto(
    val id: String,
    val previewUrl: String,
    val name: String,
    val rank: Int,
    val iconUrl: String
) {
    companion object
}
